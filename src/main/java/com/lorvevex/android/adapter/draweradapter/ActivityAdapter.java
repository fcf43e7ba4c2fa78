/*
 * Fills a RecyclerView with one row per Activities item, using one of three row layouts chosen by
 * the item's network string: facebook, youtube, or a website row for anything else.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder passes the item to a show method for that type. Each show method fills the
 * texts, shows either the done or the new panel from the completion flag, and installs a click
 * listener. Clicks are not handled here. They are forwarded with the row position to the
 * ActivityInterface passed in, and Facebook and YouTube rows also pass their activity type. The
 * adapter keeps the caller's list itself, so changes to it appear only after the adapter is
 * notified.
 */
package com.lorvevex.android.adapter.draweradapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareButton;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.activitybeans.Activities;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.ActivityInterface;
import com.lorvevex.android.utilities.urlvalidator.UrlValidator;

import java.util.ArrayList;

public class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes produced by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. The values only need to differ from one another.
     */
    private final int TYPE_WEBSITE = 271;
    private final int TYPE_YOUTUBE = 270;
    private final int TYPE_FACEBOOK = 272;
    /**
     * Backing list, read directly by adapter position in getItemViewType, onBindViewHolder and
     * getItemCount. The constructor stores the caller's reference, not a copy.
     */
    ArrayList<Activities> activityArrayList;
    Context mContext;
    /**
     * Receives every row tap. Website taps come with the position; Facebook and YouTube taps also
     * come with the activity type string.
     */
    ActivityInterface onViewClickListner;
    /**
     * Turns each item's createdAt value into the timePost text for all three row types.
     */
    UtilHandler utilHandler;
    /**
     * Context for the Wrong_url toasts shown when a Facebook or YouTube row is tapped with an
     * unusable URL.
     */
    private final FragmentActivity activity;

    public ActivityAdapter(Context mContext,

                           ArrayList<Activities> activityArrayList,
                           ActivityInterface onViewClickListner,
                           CallbackManager mCallbackManager,
                           FacebookCallback<Sharer.Result> mShareCallback,
                           FragmentActivity activity) {
        // Stores the list, listener and activity, and builds the UtilHandler from the given
        // context for date formatting.
        this.mContext = mContext;
        this.activityArrayList = activityArrayList;
        this.onViewClickListner = onViewClickListner;
        this.activity = activity;
        utilHandler = new UtilHandler(mContext);
    }


    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // A null network string throws here, because equals is called on it.
        String typeUi = activityArrayList.get(position).getActivity_network();
        // Matching is exact and case-sensitive. For example, "Facebook" or "YouTube" with capitals
        // fall through to the website row, as does any network not listed.
        if (typeUi.equals("facebook")) {
            viewType = TYPE_FACEBOOK;
        } else if (typeUi.equals("youtube")) {
            viewType = TYPE_YOUTUBE;
        } else
            viewType = TYPE_WEBSITE;

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // There is no default branch, so an unknown type would return null. getItemViewType only
        // produces the three codes handled here, so that case does not arise from this adapter.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_WEBSITE:
                view = LayoutInflater.from(mContext).inflate(R.layout.website_row, parent, false);
                viewHolder = new WebsiteHolder(view);
                break;
            case TYPE_YOUTUBE:
                view = LayoutInflater.from(mContext).inflate(R.layout.youtube_row, parent, false);
                viewHolder = new YouTubeHolder(view);
                break;
            case TYPE_FACEBOOK:
                // Facebook rows use activity_row_lorvevex, whose views FacebookHolder looks up.
                view = LayoutInflater.from(mContext).inflate(R.layout.activity_row_lorvevex, parent, false);
                viewHolder = new FacebookHolder(view);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The same position indexes the list here and in getItemViewType, so the item matches the
        // holder type created for it.
        Activities activities = activityArrayList.get(position);
        // Units still to do. For example, quantity 100 with 37 completed shows 63. Nothing clamps
        // the result, so more completions than the quantity would show a negative number.
        final int remainingValue = activities.getActivity_quantity() - activities.getQuantity_completed();
        // Dispatch uses the holder's own view type. It was set from the same item when the holder
        // was created, so the cast inside each show method matches the holder class.
        switch (holder.getItemViewType()) {
            case TYPE_WEBSITE:
                showWebsiteActivities(activities, holder, position, remainingValue);
                break;
            case TYPE_YOUTUBE:
                showYouTubeActivities(activities, holder, remainingValue, position);
                break;
            case TYPE_FACEBOOK:
                showFacebookActivities(activities, holder, remainingValue, position);
                break;
        }

    }

    /**
     * The parameter order differs from the other two show methods: position comes before
     * remainingValue here, and the caller passes them in that order.
     */
    private void showWebsiteActivities(final Activities activities, final RecyclerView.ViewHolder holder, final int position, int remainingValue) {
        final WebsiteHolder websiteHolder = (WebsiteHolder) holder;
        websiteHolder.websiteText.setText(activities.getActivity_network());
        websiteHolder.timePost.setText(utilHandler.parseDateTime(activities.getCreatedAt()));
        websiteHolder.advertiserName.setText(activities.getAdvertiser_name());
        // Concatenating with an empty string turns the int into text. Calling setText with the
        // bare int would be taken as a string resource id.
        websiteHolder.activityLeftValue.setText(remainingValue + "");
        websiteHolder.eventType.setText(activities.getActivity_type());

        // Both branches set both panels because a recycled holder may still show the previous
        // item's state. getIsActivityCompleted must not return null. Any casing of "true" counts
        // as done.
        if (activities.getIsActivityCompleted().equalsIgnoreCase("true")) {
            websiteHolder.doneLayout.setVisibility(View.VISIBLE);
            websiteHolder.newLayout.setVisibility(View.GONE);
        } else {
            websiteHolder.newLayout.setVisibility(View.VISIBLE);
            websiteHolder.doneLayout.setVisibility(View.GONE);
        }

        // Website rows forward the visitUrl view and the position without checking the URL first,
        // unlike the Facebook and YouTube rows.
        websiteHolder.visitUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onViewClickListner.setOnViewClickListenerForWebsite(websiteHolder.visitUrl, position);
            }
        });
    }

    /**
     * Same steps as the website row, except the tap target is the whole facebookLayout and the
     * listener is chosen by activity type in facebookSwitchCase.
     */
    private void showFacebookActivities(Activities activities, RecyclerView.ViewHolder holder, int remainingValue, final int position) {
        final FacebookHolder facebookHolder = (FacebookHolder) holder;
        facebookHolder.facebookText.setText(activities.getActivity_network());
        facebookHolder.advertiserName.setText(activities.getAdvertiser_name());
        facebookHolder.timePost.setText(utilHandler.parseDateTime(activities.getCreatedAt()));
        facebookHolder.activityLeftValue.setText(remainingValue + "");
        // The activity type text labels both the button and the event-type field.
        facebookHolder.buttonText.setText(activities.getActivity_type());
        facebookHolder.eventType.setText(activities.getActivity_type());

        if (activities.getIsActivityCompleted().equalsIgnoreCase("true")) {
            facebookHolder.doneLayout.setVisibility(View.VISIBLE);
            facebookHolder.newLayout.setVisibility(View.GONE);
        } else {
            facebookHolder.newLayout.setVisibility(View.VISIBLE);
            facebookHolder.doneLayout.setVisibility(View.GONE);
        }

        // Runs after the panels are set, so the listener is rebuilt on every bind with this item's
        // URL and position.
        facebookSwitchCase(activities, facebookHolder, position);

    }

    private void facebookSwitchCase(Activities activities, final FacebookHolder facebookHolder, final int position) {
        // Read once per bind. The click listeners capture this value, not the item, so a later
        // change to the item's URL is seen only after a rebind.
        final String pageUrl = activities.getUrl();
        // Built once at bind time and only consulted when the row is tapped.
        final UrlValidator validator = new UrlValidator(pageUrl);
        // Clears any listener left from a previous binding of this recycled holder. Without it, a
        // row whose type matches no case below would still act on another item's tap.
        facebookHolder.facebookLayout.setOnClickListener(null);
        // Switching on a String throws if the type is null. The labels must match exactly, so an
        // unlisted or differently spelled type leaves the row with no listener, and tapping it
        // does nothing.
        switch (activities.getActivity_type()) {
            case "Page Like":
                facebookHolder.facebookLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty URL, or one the validator rejects, shows the Wrong_url
                        // toast and the tap is not forwarded.
                        if (pageUrl == null || "".equals(pageUrl) || !validator.isValid()) {
                            Toast.makeText(activity, R.string.Wrong_url, Toast.LENGTH_SHORT).show();
                        } else {
                            // The type string forwarded is the same literal as the case label, so
                            // the receiver can branch on it. The Share, Comment and Follow cases
                            // below follow the same pattern.
                            onViewClickListner.setOnViewClickListenerForFaceBook(facebookHolder.facebookLayout, position, "Page Like");
                        }
                    }
                });
                break;
            case "Share":
                facebookHolder.facebookLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageUrl == null || "".equals(pageUrl) || !validator.isValid()) {
                            Toast.makeText(activity, R.string.Wrong_url, Toast.LENGTH_SHORT).show();
                        } else {
                            onViewClickListner.setOnViewClickListenerForFaceBook(facebookHolder.facebookLayout, position, "Share");
                        }
                    }
                });
                break;
            case "Comment":
                facebookHolder.facebookLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageUrl == null || "".equals(pageUrl) || !validator.isValid()) {
                            Toast.makeText(activity, R.string.Wrong_url, Toast.LENGTH_SHORT).show();
                        } else {
                            onViewClickListner.setOnViewClickListenerForFaceBook(facebookHolder.facebookLayout, position, "Comment");
                        }
                    }
                });
                break;
            case "Follow":
                facebookHolder.facebookLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageUrl == null || "".equals(pageUrl) || !validator.isValid()) {
                            Toast.makeText(activity, R.string.Wrong_url, Toast.LENGTH_SHORT).show();
                        } else {
                            onViewClickListner.setOnViewClickListenerForFaceBook(facebookHolder.facebookLayout, position, "Follow");
                        }
                    }
                });

                break;

        }
    }

    /**
     * Fills the YouTube row in the same way as the Facebook row, then builds the tap listener in
     * youtubeSwitchCase.
     */
    private void showYouTubeActivities(final Activities activities, RecyclerView.ViewHolder holder, int remainingValue, final int position) {
        final YouTubeHolder youTubeHolder = (YouTubeHolder) holder;
        youTubeHolder.youTubeText.setText(activities.getActivity_network());
        youTubeHolder.timePost.setText(utilHandler.parseDateTime(activities.getCreatedAt()));
        youTubeHolder.advertiserName.setText(activities.getAdvertiser_name());
        youTubeHolder.activityLeftValue.setText(remainingValue + "");
        youTubeHolder.buttonText.setText(activities.getActivity_type());
        // Exactly one of the done and new panels ends up visible. Both are set on every bind so
        // that recycled holders are reset.
        if (activities.getIsActivityCompleted().equalsIgnoreCase("true")) {


            youTubeHolder.doneLayout.setVisibility(View.VISIBLE);
            youTubeHolder.newLayout.setVisibility(View.GONE);
        } else {


            youTubeHolder.newLayout.setVisibility(View.VISIBLE);
            youTubeHolder.doneLayout.setVisibility(View.GONE);
        }
        // The activity type is written to both buttonText and eventType, matching the Facebook
        // row.
        youTubeHolder.eventType.setText(activities.getActivity_type());

        youtubeSwitchCase(activities, youTubeHolder, position);

    }

    /**
     * Mirrors facebookSwitchCase for the YouTube types Like, Comment, Subscribe and Video views,
     * each forwarded under its own label.
     */
    private void youtubeSwitchCase(final Activities activities, final YouTubeHolder youTubeHolder, final int position) {
        final String pageUrl = activities.getUrl();
        Logger.LogInfo("PageUrl", pageUrl + "  " + activities.getActivity_type());
        final UrlValidator validator = new UrlValidator(pageUrl);
        // Reset first so a recycled holder does not keep the previous item's listener when the
        // type matches no case.
        youTubeHolder.youtubeLayout.setOnClickListener(null);
        // A null type throws here. Any other string, including a different case or spacing such as
        // "Video Views", leaves the row without a listener.
        switch (activities.getActivity_type()) {
            case "Like":
                youTubeHolder.youtubeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LogError("pahdhdhfhfhhfhfhfhfhf", pageUrl);
                        // The URL check runs at tap time with the validator built at bind time. A
                        // failed check shows a toast instead of calling the listener.
                        if (pageUrl == null || "".equals(pageUrl) || !validator.isValid()) {
                            Toast.makeText(activity, R.string.Wrong_url, Toast.LENGTH_SHORT).show();
                        } else {
                            onViewClickListner.setOnViewClickListenerForYOuTube(youTubeHolder.youtubeLayout, position, "Like");
                        }
                    }
                });
                break;
            case "Comment":
                Logger.LogError("pahdhdhfhfhhfhfhfhfhf", pageUrl);
                youTubeHolder.youtubeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageUrl == null || "".equals(pageUrl) || !validator.isValid()) {
                            Toast.makeText(activity, R.string.Wrong_url, Toast.LENGTH_SHORT).show();
                        } else {
                            onViewClickListner.setOnViewClickListenerForYOuTube(youTubeHolder.youtubeLayout, position, "Comment");
                        }
                    }
                });
                break;
            case "Subscribe":
                Logger.LogError("pahdhdhfhfhhfhfhfhfhf", pageUrl);
                youTubeHolder.youtubeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageUrl == null || "".equals(pageUrl) || !validator.isValid()) {
                            Toast.makeText(activity, R.string.Wrong_url, Toast.LENGTH_SHORT).show();
                        } else {
                            onViewClickListner.setOnViewClickListenerForYOuTube(youTubeHolder.youtubeLayout, position, "Subscribe");
                        }
                    }
                });
                break;
            case "Video views":
                Logger.LogError("pahdhdhfhfhhfhfhfhfhf", pageUrl);
                youTubeHolder.youtubeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageUrl == null || "".equals(pageUrl) || !validator.isValid()) {
                            Toast.makeText(activity, R.string.Wrong_url, Toast.LENGTH_SHORT).show();
                        } else {
                            onViewClickListner.setOnViewClickListenerForYOuTube(youTubeHolder.youtubeLayout, position, "Video views");
                        }
                    }
                });
                break;
        }
    }


    /**
     * The list is read on every call, so adding or removing items in the caller's list changes
     * this count right away. The views still need a notify call.
     */
    @Override
    public int getItemCount() {
        return activityArrayList.size();
    }



    /**
     * Looks up website_row's views once, so binding does not repeat findViewById. visitUrl is the
     * tap target for this row type.
     */
    public class WebsiteHolder extends RecyclerView.ViewHolder {

        TextView websiteText,
                timePost,
                advertiserName,
                activityLeftValue,
                statusValue,
                visitUrl;
        LinearLayout doneLayout, newLayout;
        TextView eventType;

        public WebsiteHolder(View itemView) {
            super(itemView);

            websiteText = (TextView) itemView.findViewById(R.id.websiteText);
            timePost = (TextView) itemView.findViewById(R.id.timePost);
            advertiserName = (TextView) itemView.findViewById(R.id.advertiserName);
            activityLeftValue = (TextView) itemView.findViewById(R.id.activityLeftValue);
            statusValue = (TextView) itemView.findViewById(R.id.statusValue);
            visitUrl = (TextView) itemView.findViewById(R.id.visitUrl);
            doneLayout = (LinearLayout) itemView.findViewById(R.id.doneLayout);
            newLayout = (LinearLayout) itemView.findViewById(R.id.newLayout);
            eventType = (TextView) itemView.findViewById(R.id.eventType);
        }
    }

    /**
     * Looks up youtube_row's views. youtubeLayout is the container that takes the tap listener set
     * in youtubeSwitchCase.
     */
    public class YouTubeHolder extends RecyclerView.ViewHolder {

        TextView youTubeText,
                timePost,
                advertiserName,
                activityLeftValue,
                statusValue,
                buttonText;

        /**
         * doneLayout and newLayout are toggled together on each bind so that exactly one is
         * visible.
         */
        LinearLayout youtubeLayout, doneLayout, newLayout;
        TextView eventType;


        public YouTubeHolder(View itemView) {
            super(itemView);

            youTubeText = (TextView) itemView.findViewById(R.id.youTubeText);
            timePost = (TextView) itemView.findViewById(R.id.timePost);
            advertiserName = (TextView) itemView.findViewById(R.id.advertiserName);
            activityLeftValue = (TextView) itemView.findViewById(R.id.activityLeftValue);
            statusValue = (TextView) itemView.findViewById(R.id.statusValue);
            buttonText = (TextView) itemView.findViewById(R.id.buttonText);
            youtubeLayout = (LinearLayout) itemView.findViewById(R.id.youtubeLayout);
            doneLayout = (LinearLayout) itemView.findViewById(R.id.doneLayout);
            newLayout = (LinearLayout) itemView.findViewById(R.id.newLayout);
            eventType = (TextView) itemView.findViewById(R.id.eventType);

        }
    }

    /**
     * Views of activity_row_lorvevex. The clickable container is looked up by R.id.youtubeLayout, so
     * that layout must carry a view with this id.
     */
    public class FacebookHolder extends RecyclerView.ViewHolder {

        LoginButton loginButton;
        ShareButton shareButton;
        LinearLayout facebookLayout;
        TextView timePost,
                advertiserName,
                activityLeftValue,
                statusValue,
                buttonText,
                facebookText;

        LinearLayout doneLayout, newLayout;
        TextView eventType;


        public FacebookHolder(View itemView) {
            super(itemView);

            facebookLayout = (LinearLayout) itemView.findViewById(R.id.youtubeLayout);
            timePost = (TextView) itemView.findViewById(R.id.timePost);
            advertiserName = (TextView) itemView.findViewById(R.id.advertiserName);
            activityLeftValue = (TextView) itemView.findViewById(R.id.activityLeftValue);
            statusValue = (TextView) itemView.findViewById(R.id.statusValue);
            buttonText = (TextView) itemView.findViewById(R.id.buttonText);
            facebookText = (TextView) itemView.findViewById(R.id.facebookText);

            doneLayout = (LinearLayout) itemView.findViewById(R.id.doneLayout);
            newLayout = (LinearLayout) itemView.findViewById(R.id.newLayout);
            eventType = (TextView) itemView.findViewById(R.id.eventType);

        }
    }
}
