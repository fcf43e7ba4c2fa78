/*
 * Holds the views of a sent image row, found once by ID when the holder is created. The
 * constructor also stores this row's upload bar in the static ChatKeys.chatProgressBar, which
 * every chat holder built afterwards replaces, so that slot names only the most recently
 * constructed row.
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
 * Holder for a sent image row. The avatar comes from senderImage rather than receiverImage. Each
 * holder keeps its own row's views.
 */
public class ChatSendImageRowHolder extends RecyclerView.ViewHolder {
    /**
     * Only senderImage is looked up, so receiverImage stays null after construction.
     */
    public UserAvatar senderImage, receiverImage;
    public RelativeLayout chatRelativeLayout;
    public LinearLayout chatMainLayout;
    public TextView timeTxtVw;
    public LinearLayout linearMainWithTime;
    public ImageView myTick, chatImgMsg;
    public LinearLayout chatMessageInsideBubbleLinearLayout;
    public ProgressBar chatProgressBar;
    public LinearLayout msgTimeLinearLayout;

    public ChatSendImageRowHolder(View itemView) {
        super(itemView);
        // Each cast assumes the view type in the layout; a mismatch throws ClassCastException,
        // while a missing ID leaves the field null.
        chatRelativeLayout=(RelativeLayout)itemView.findViewById(R.id.chatRelativeLayout);
        chatMainLayout=(LinearLayout)itemView.findViewById(R.id.chatMainLayout);
        myTick=(ImageView)itemView.findViewById(R.id.myTick);
        chatMessageInsideBubbleLinearLayout=(LinearLayout)itemView.findViewById(R.id.linearMainAboveTime);
        senderImage = (UserAvatar) itemView.findViewById(R.id.senderImage);
        timeTxtVw = (TextView) itemView.findViewById(R.id.msgTime);
        chatImgMsg = (ImageView) itemView.findViewById(R.id.chat_img);
        chatProgressBar = (ProgressBar) itemView.findViewById(R.id.chatUploadProgress);
        // This must come after the chatProgressBar lookup, so ChatKeys gets the bar rather than
        // null.
        ChatKeys.chatProgressBar=chatProgressBar;
        msgTimeLinearLayout = (LinearLayout)itemView.findViewById(R.id.lin_msg_time);
        linearMainWithTime=(LinearLayout)itemView.findViewById(R.id.linearMainWithTime);
    }
}
