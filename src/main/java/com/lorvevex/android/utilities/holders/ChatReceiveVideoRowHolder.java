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
 * Holder for a received video row. It also looks up arrowPlay for the play overlay. Fields
 * belong to each instance and point at the views of that holder's row.
 */
public class ChatReceiveVideoRowHolder extends RecyclerView.ViewHolder {
    public UserAvatar receiverImage, senderImage;
    public TextView myMessage;
    public RelativeLayout chatRelativeLayout;
    public LinearLayout chatMainLayout;
    public LinearLayout chatMessageInsideBubbleLinearLayout;
    public TextView timeTxtVw;
    public LinearLayout linearMainWithTime;
    public ImageView myTick;
    public ImageView chatImgMsg, arrowPlay, arrowDown;
    public ProgressBar chatProgressBar;
    public LinearLayout msgTimeLinearLayout;


    public ChatReceiveVideoRowHolder(View itemView) {
        super(itemView);
        chatRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.chatRelativeLayout);
        chatMainLayout = (LinearLayout) itemView.findViewById(R.id.chatMainLayout);
        myTick = (ImageView) itemView.findViewById(R.id.myTick);
        chatMessageInsideBubbleLinearLayout = (LinearLayout) itemView.findViewById(R.id.linearMainAboveTime);
        receiverImage = (UserAvatar) itemView.findViewById(R.id.receiverImage);
        arrowPlay = (ImageView) itemView.findViewById(R.id.arrow_play);
        timeTxtVw = (TextView) itemView.findViewById(R.id.msgTime);
        chatImgMsg = (ImageView) itemView.findViewById(R.id.chat_img);
        chatProgressBar = (ProgressBar) itemView.findViewById(R.id.chatUploadProgress);
        arrowDown = (ImageView) itemView.findViewById(R.id.arrow_down);
        // Order matters. Placed before the chatProgressBar lookup, this would pass ChatKeys null.
        // Any chat holder constructed afterwards replaces the value.
        ChatKeys.chatProgressBar = chatProgressBar;
        msgTimeLinearLayout = (LinearLayout) itemView.findViewById(R.id.lin_msg_time);
        linearMainWithTime = (LinearLayout) itemView.findViewById(R.id.linearMainWithTime);

    }
}
