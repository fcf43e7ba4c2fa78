/*
 * Binds a list of notification records to RecyclerView rows, picking an icon and message from each
 * record's notification type ("reward", "global" or "update") and giving each row a click action
 * for that type. The click actions are: moving the ViewPager to page index 3, toggling the message
 * between one line and wrapped text, or showing a dialog whose OK button opens a fixed store URL
 * through an ACTION_VIEW intent. Row views are inflated from notification_row and looked up once
 * in MyViewHolder. The context passed to the constructor must be an Activity, because it is cast
 * to one.
 */
package com.lorvevex.android.adapter.draweradapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.home.ApiNotify;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final int MAXIMUM_DESCRIPTION_LINES = 2;
    ArrayList<ApiNotify> notificationArray;
    Context activity;
    MyPrefs myPrefs;
    UtilHandler utilHandler;
    private ViewPager viewPager;
    /**
     * getItemViewType returns only this value, so onCreateViewHolder always inflates a row; any
     * other view type would leave the holder null.
     */
    private static final int TYPE_ITEM = 1;
    OnViewClickListner onViewClickListner;

    public NotificationAdapter(Context activity, ArrayList<ApiNotify> notificationArray, ViewPager viewPager, OnViewClickListner onViewClickListner) {
        this.activity = activity;
        this.notificationArray = notificationArray;
        this.viewPager = viewPager;
        this.onViewClickListner = onViewClickListner;
        myPrefs = new MyPrefs(activity);
        // The cast throws ClassCastException when the context is not an Activity, such as an
        // application context.
        utilHandler = new UtilHandler((Activity) activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);
            viewHolder = new MyViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Final so the click listener below can capture it; each bind installs a new listener,
            // so a recycled row always acts on the item it currently shows.
            final ApiNotify notificationPojo = notificationArray.get(position);
            ((MyViewHolder) holder).notifyTime.setText(utilHandler.parseDateTime(notificationPojo.getDate()));
            // A null type makes equalsIgnoreCase throw NullPointerException, which is caught
            // below; that case and any unmatched type leave the icon and text from the holder's
            // previous binding.
            try {
                if (notificationPojo.getNotification_type().equalsIgnoreCase("reward")) {
                    ((MyViewHolder) holder).rewardIcon.setImageResource(R.drawable.ic_reward_home);
                    ((MyViewHolder) holder).notificationText.setText(notificationPojo.getNotification_message());
                } else if (notificationPojo.getNotification_type().equalsIgnoreCase("global")) {
                    ((MyViewHolder) holder).rewardIcon.setImageResource(R.drawable.ic_global_notification);
                    ((MyViewHolder) holder).notificationText.setText(notificationPojo.getNotification_message());
                } else if (notificationPojo.getNotification_type().equalsIgnoreCase("update")) {
                    ((MyViewHolder) holder).rewardIcon.setImageResource(R.drawable.ic_update_notification);
                    ((MyViewHolder) holder).notificationText.setText(notificationPojo.getNotification_message());
                }

            } catch (Exception e) {
                // Only the cause is logged, which is null for an exception thrown directly such as
                // a NullPointerException.
                Logger.LogError("NotificationAdapter", "Cause: " + e.getCause());
            }
            ((MyViewHolder) holder).clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Needed here because this check runs outside the try block above, so a null
                    // type would otherwise throw on click.
                    if (notificationPojo.getNotification_type() == null) return;
                    if (notificationPojo.getNotification_type().equalsIgnoreCase("reward")) {
                        viewPager.setCurrentItem(3);
                    } else if (notificationPojo.getNotification_type().equalsIgnoreCase("global")) {
                        // Acts on the TextView of the holder being bound, which stays correct
                        // until the row is rebound and gets a new listener.
                        wrapText(((MyViewHolder) holder).notificationText);
                    } else if (notificationPojo.getNotification_type().equalsIgnoreCase("update")) {
                        alertForUpdate();
                    }
                }
            });

        }
    }

    /**
     * setCancelable(false) means back presses and outside taps do not close the dialog; only
     * Cancel or OK close it, and OK first calls updateClick.
     */
    private void alertForUpdate() {
        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(activity, R.style.LorveVexDialogTheme);
        alertbuilder.setTitle("Alert!");
        alertbuilder.setMessage(R.string.redirect).setCancelable(
                false)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                updateClick("https://play.google.com/store/apps/details?id=com.lorvevex.android&hl=en");

                                dialog.dismiss();
                            }
                        });

        AlertDialog alert = alertbuilder.create();
        alert.show();
    }


    /**
     * Parses the string into a Uri and starts an ACTION_VIEW activity from the stored context;
     * Android throws ActivityNotFoundException when nothing can handle the Uri.
     */
    public void updateClick(String urlBrowser) {

        Intent updateNotification = new Intent(Intent.ACTION_VIEW);
        updateNotification.setData(Uri.parse(urlBrowser));
        activity.startActivity(updateNotification);

    }


    /**
     * Each call flips the row whose text is passed in, from its own line count.
     */
    private void wrapText(TextView notificationText) {
        // After setSingleLine(true), getMaxLines reports 1, so that marks the collapsed state.
        // Expanding clears single-line mode and sets WRAP_CONTENT params so the row can grow.
        // Collapsing keeps those params and restores a single line.
        if (notificationText.getMaxLines() == 1) {
            notificationText.setSingleLine(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            notificationText.setLayoutParams(params);
        } else {
            notificationText.setSingleLine(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Counts the same list object given to the constructor, so changes made to it elsewhere
        // show up after a notify call.
        return notificationArray.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not repeat
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView notificationText, notifyTime;
        ImageView rewardIcon;
        LinearLayout notificationLinear, myWrapLayout;
        RelativeLayout clickLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            notificationText = (TextView) itemView.findViewById(R.id.notificationText);
            notifyTime = (TextView) itemView.findViewById(R.id.notifyTime);
            rewardIcon = (ImageView) itemView.findViewById(R.id.rewardIcon);
            notificationLinear = (LinearLayout) itemView.findViewById(R.id.lin_notification);
            myWrapLayout = (LinearLayout) itemView.findViewById(R.id.myWrapLayout);
            clickLayout = (RelativeLayout) itemView.findViewById(R.id.clickLayout);


        }
    }
}
