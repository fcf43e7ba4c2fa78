/*
 * Holds the views of one video feed item, found by ID once when the holder is created, so later
 * binding needs no search of the view tree. It gathers the like, comment, view count and play
 * icons, their count labels, the video image and its container, the poster's avatar, the post
 * time, the name and the admin text.
 */
package com.lorvevex.android.utilities.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;

public class TubeViewHolder extends RecyclerView.ViewHolder {
    public ImageView likeImage, lightLorvevex, commentImage, videoImage, totalViewImage, playImage;
    /**
     * The constructor does not look up videoBottomTwo, so it stays null after construction.
     */
    public TextView newOrOld, videoName, postTime, commentCount, likeCount, totalviewCount, videoBottomText, videoBottomTwo, adminText;
    public LinearLayout viewIssue, tubeTop;
    public UserAvatar personImage;
    public RelativeLayout tubeImage;

    public TubeViewHolder(View itemView) {
        super(itemView);
        // Each lookup only reads from itemView and none depends on another, so the order of these
        // lines can change without effect.
        likeImage = (ImageView) itemView.findViewById(R.id.likeImage);
        lightLorvevex = (ImageView) itemView.findViewById(R.id.lightLorvevex);
        viewIssue = (LinearLayout) itemView.findViewById(R.id.viewIssue);
        commentImage = (ImageView) itemView.findViewById(R.id.commentImage);
        newOrOld = (TextView) itemView.findViewById(R.id.newOrOld);
        videoImage = (ImageView) itemView.findViewById(R.id.videoImage);
        tubeImage = (RelativeLayout) itemView.findViewById(R.id.tube_Image);
        videoName = (TextView) itemView.findViewById(R.id.videoName);
        playImage = (ImageView) itemView.findViewById(R.id.playImage);
        totalViewImage = (ImageView) itemView.findViewById(R.id.totalViewImage);
        postTime = (TextView) itemView.findViewById(R.id.postTime);
        commentCount = (TextView) itemView.findViewById(R.id.commentCount);
        personImage = (UserAvatar) itemView.findViewById(R.id.personImage);
        totalviewCount = (TextView) itemView.findViewById(R.id.totalviewCount);
        videoBottomText = (TextView) itemView.findViewById(R.id.videoBottomText);
        adminText = (TextView) itemView.findViewById(R.id.adminText);
        tubeTop = (LinearLayout) itemView.findViewById(R.id.tubeTop);
        likeCount = (TextView) itemView.findViewById(R.id.likeCount);
    }
}
