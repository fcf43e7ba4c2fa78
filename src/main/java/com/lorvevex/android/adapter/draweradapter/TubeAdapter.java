/*
 * Binds a list of tube items to RecyclerView rows held by TubeViewHolder. Each row shows a name,
 * subtitle, suffixed comment, view and like counts, a New or Seen badge, a like heart, a relative
 * post time and a play icon for non-Image ads. The thumbnail and logo are loaded with Picasso. A
 * click on viewIssue is forwarded to the OnViewClickListner together with the row position.
 * Comment and like counts, the like flag and the schedule are used without null checks, and the
 * counts must parse as longs.
 */
package com.lorvevex.android.adapter.draweradapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.tube.tubelistbeans.TubeArrayList;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.holders.TubeViewHolder;
import com.lorvevex.android.utilities.javautils.DateTimeUtils;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class TubeAdapter extends RecyclerView.Adapter<TubeViewHolder> {

    public Context activity;
    ArrayList<TubeArrayList> tubeArray;
    OnViewClickListner onViewClickListner;
    MyPrefs myPrefs;

    public TubeAdapter(Context activity, ArrayList<TubeArrayList> tubeArray, OnViewClickListner onViewClickListner) {
        this.activity = activity;
        this.tubeArray = tubeArray;
        // Dereferences the list, so a null list throws here at construction.
        Logger.LogError("tube",""+tubeArray.size());
        this.onViewClickListner = onViewClickListner;
        myPrefs = new MyPrefs(activity);
    }

    @Override
    public TubeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tube_row, parent, false);
        TubeViewHolder viewHolder = new TubeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TubeViewHolder holder, final int position) {
        final TubeArrayList tubeArrayList = tubeArray.get(position);
        holder.videoName.setText(tubeArrayList.getClientName());
        holder.videoBottomText.setText(tubeArrayList.getSubTitle());
        // Long.parseLong throws NumberFormatException for a null or non-numeric count; nothing
        // catches it, so the bind fails.
        holder.commentCount.setText(UtilHandler.withSuffix(Long.parseLong(tubeArrayList.getNumber_of_comments())));

        // New takes precedence over Seen. New matches "true" in any case, while Seen needs exactly
        // "true". The empty case resets the text but not the color.
        if (tubeArrayList.getNewAdvertisement() != null && ("true".equalsIgnoreCase(tubeArrayList.getNewAdvertisement()))) {
            holder.newOrOld.setText("New");
            holder.newOrOld.setTextColor(Color.RED);
        } else if (tubeArrayList.getSeenAdvertisement() != null && ("true".equals(tubeArrayList.getSeenAdvertisement()))) {
            holder.newOrOld.setText("Seen");
            holder.newOrOld.setTextColor(Color.BLUE);
        } else holder.newOrOld.setText("");
        // Only the exact string "false" shows the empty heart; any other value shows the selected
        // one, and null throws.
        if (tubeArrayList.getLikeFlag().equals("false")) {
            holder.likeImage.setImageResource(R.mipmap.ic_heart);
        } else {
            holder.likeImage.setImageResource(R.mipmap.ic_heartselected);
        }
        // When the view count is null, totalviewCount is cleared.
        if (tubeArrayList.getNumber_of_times_complete_viewed() != null)
            holder.totalviewCount.setText(UtilHandler.withSuffix(Long.parseLong(tubeArrayList.getNumber_of_times_complete_viewed())));
        else holder.totalviewCount.setText("");
        // Long.valueOf boxes the parsed value, which is then unboxed for withSuffix, so invalid
        // input fails the same way as parseLong.
        holder.likeCount.setText(UtilHandler.withSuffix(Long.valueOf(tubeArrayList.getNumber_of_likes())));
        {
            // getSchedule() must be non-null; the start date goes to parseDateFormat, which clears
            // postTime when parsing fails.
            String startDate = tubeArrayList.getSchedule().getStart_date();
            Logger.LogError("startDate",startDate);
            parseDateFormat(startDate, holder);
        }
        // A null or non-Image ad type shows the play icon.
        if (tubeArrayList.getAdvType()!=null && tubeArrayList.getAdvType().equalsIgnoreCase("Image")) {
            holder.playImage.setVisibility(View.GONE);
        } else {
            holder.playImage.setVisibility(View.VISIBLE);
        }


        holder.viewIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time and stays in the listener until
                // the row is rebound.
                onViewClickListner.setOnViewClickListner(holder.viewIssue, position);
            }
        });

        // The lightLorvevex overlay shows while the thumbnail loads, hides on success and stays
        // visible on error.
        if(tubeArrayList.getThumbnailURL()!=null){
            holder.lightLorvevex.setVisibility(View.VISIBLE);
            try {
                // resize(200, 200) decodes the image to 200 by 200 pixels before it is placed in
                // videoImage.
                Picasso.with(activity).load(tubeArrayList.getThumbnailURL()).resize(200, 200).into(holder.videoImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.lightLorvevex.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError() {
                        holder.lightLorvevex.setVisibility(View.VISIBLE);
                    }
                });
            }
            catch (Exception e){
                Logger.LogError("TubeThumbUrl","Cause: "+e.getCause());
            }
        }else {  Picasso.with(activity).load("No Image Url").into(holder.videoImage, new Callback() {
            @Override
            public void onSuccess() {
                holder.lightLorvevex.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                holder.lightLorvevex.setVisibility(View.VISIBLE);
            }
        });
        }


        // The placeholder shows during the load and ic_user replaces a failed one; a null URL
        // shows ic_user.
        if (tubeArrayList.getLogo_image_url()!=null) {
            Picasso.with(activity).load(tubeArrayList.getLogo_image_url()).resize(200, 200)
                    .placeholder(R.mipmap.ic_user)
                    .into(holder.personImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            holder.personImage.setImageDrawable(activity.getResources().
                                    getDrawable(R.mipmap.ic_user));
                        }
                    });

        } else {
            // Cancelling stops a pending logo load started for this recycled view's earlier item
            // from later replacing the default icon.
            Picasso.with(activity).cancelRequest(holder.personImage);
            holder.personImage.setImageResource(R.mipmap.ic_user);
        }
    }


    //this method is for parsing
    private void parseDateFormat(String mybirth, TubeViewHolder holder) {
        String server_format = mybirth;

        // The 'Z' is a quoted literal rather than an offset, so the time zone is set to UTC
        // explicitly.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = sdf.parse(server_format);

            // Joda's DateTime built from a Date holds the same instant, so getMillis equals
            // date.getTime().
            long millisSinceUnixEpoch = new DateTime(date).getMillis();
            Logger.LogError("parseddate", date + "");

            {


                holder.postTime.setText(new DateTimeUtils().getTimeAgo(millisSinceUnixEpoch));
            }

        } catch (Exception e) {
            Logger.LogError("AlexDate", "Exception" + e);
            System.out.println(e.toString());
            // Clearing the text keeps a recycled row from showing the previous item's time.
            holder.postTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same list object given to the constructor.
        return tubeArray.size();
    }
}
