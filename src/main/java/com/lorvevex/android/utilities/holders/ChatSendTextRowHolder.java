/*
 * Finds the views of a sent text message row once, when the holder is built. Unlike the other chat
 * holders, it leaves the shared ChatKeys progress bar alone, and its constructor assigns none of
 * the static fields.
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
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;

public class ChatSendTextRowHolder extends RecyclerView.ViewHolder {
    /**
     * Views found in this holder's own item view.
     */
    public TextView myMessage;
    public RelativeLayout chatRelativeLayout;
    public LinearLayout chatMainLayout;
    public UserAvatar senderImage, receiverImage;
    public ImageView myTick;
    /**
     * These are static, so one value is shared by every instance of this class, and setting it
     * through one holder changes what all the others see. The constructor never assigns them.
     */
    public static ImageView chatImgMsg, arrowPlay, arrowDown;
    public LinearLayout chatMessageInsideBubbleLinearLayout;
    public TextView timeTxtVw;
    public LinearLayout linearMainWithTime;
    /**
     * This is also static and shared by all holders of this class, separate from
     * ChatKeys.chatProgressBar, and it stays null until something assigns it.
     */
    public static ProgressBar chatProgressBar;
    public LinearLayout msgTimeLinearLayout;


    public ChatSendTextRowHolder(View itemView) {
        super(itemView);
        myMessage = (TextView)itemView.findViewById(R.id.myMessage);
        chatRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.chatRelativeLayout);
        chatMainLayout=(LinearLayout)itemView.findViewById(R.id.chatMainLayout);
        myTick=(ImageView)itemView.findViewById(R.id.myTick);
        chatMessageInsideBubbleLinearLayout=(LinearLayout)itemView.findViewById(R.id.linearMainAboveTime);
        senderImage = (UserAvatar) itemView.findViewById(R.id.senderImage);
        timeTxtVw = (TextView) itemView.findViewById(R.id.msgTime);
        msgTimeLinearLayout = (LinearLayout)itemView.findViewById(R.id.lin_msg_time);
        linearMainWithTime=(LinearLayout)itemView.findViewById(R.id.linearMainWithTime);
    }
}
