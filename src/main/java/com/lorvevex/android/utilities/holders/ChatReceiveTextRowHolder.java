/*
 * Binds the views of a received text message row once per holder, so binding code can fill them
 * later without searching the view tree again. The constructor looks up each view by ID from the
 * row's root. It also publishes the row's upload progress bar to the static
 * ChatKeys.chatProgressBar, a single slot that all chat holders write.
 */
package com.lorvevex.android.utilities.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;

/**
 * Holder for a received text message row. Its fields hold the views of this holder's own row.
 */
public class ChatReceiveTextRowHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor looks up receiverImage only, so senderImage stays null after construction.
     */
    public UserAvatar receiverImage, senderImage;
    public TextView myMessage;
    public RelativeLayout chatRelativeLayout;
    public LinearLayout chatMainLayout;
    public LinearLayout chatMessageInsideBubbleLinearLayout;
    public TextView timeTxtVw;
    public LinearLayout linearMainWithTime;
    public ImageView myTick, chatImgMsg, arrowPlay, arrowDown;
    public ProgressBar chatProgressBar;
    public LinearLayout msgTimeLinearLayout;


    public ChatReceiveTextRowHolder(View itemView) {
        super(itemView);
        myMessage = (TextView) itemView.findViewById(R.id.myMessage);
        chatRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.chatRelativeLayout);
        chatMainLayout = (LinearLayout) itemView.findViewById(R.id.chatMainLayout);
        myTick = (ImageView) itemView.findViewById(R.id.myTick);
        chatMessageInsideBubbleLinearLayout = (LinearLayout) itemView.findViewById(R.id.linearMainAboveTime);
        receiverImage = (UserAvatar) itemView.findViewById(R.id.receiverImage);
        timeTxtVw = (TextView) itemView.findViewById(R.id.msgTime);
        msgTimeLinearLayout = (LinearLayout) itemView.findViewById(R.id.lin_msg_time);
        chatProgressBar = (ProgressBar) itemView.findViewById(R.id.chatUploadProgress);
        // This runs after the bar is found; if the layout lacks chatUploadProgress, findViewById
        // returns null and ChatKeys gets null. The last holder built owns the slot.
        ChatKeys.chatProgressBar = chatProgressBar;
        linearMainWithTime = (LinearLayout) itemView.findViewById(R.id.linearMainWithTime);

    }

}
