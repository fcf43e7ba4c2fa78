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
 * General chat row holder. It looks up text, image, play and down arrows, the upload bar and both
 * avatars. Each holder keeps its own row's views.
 */
public class ChatsRowHolder extends RecyclerView.ViewHolder {
    public UserAvatar senderImage;
    public TextView myMessage;
    public RelativeLayout chatRelativeLayout;
    public LinearLayout chatMainLayout;

    public TextView timeTxtVw;
    public ImageView myTick, chatImgMsg, arrowPlay, arrowDown;
    public  LinearLayout chatMessageInsideBubbleLinearLayout;

    public UserAvatar receiverImage;
    public ProgressBar chatProgressBar;
    public LinearLayout linearMainWithTime;
    public LinearLayout msgTimeLinearLayout;
    public ChatsRowHolder(View itemView) {
        super(itemView);
        myMessage=(TextView)itemView.findViewById(R.id.myMessage);
        chatRelativeLayout=(RelativeLayout)itemView.findViewById(R.id.chatRelativeLayout);
        chatMainLayout=(LinearLayout)itemView.findViewById(R.id.chatMainLayout);
        myTick=(ImageView)itemView.findViewById(R.id.myTick);
        chatMessageInsideBubbleLinearLayout=(LinearLayout)itemView.findViewById(R.id.linearMainAboveTime);
        senderImage = (UserAvatar) itemView.findViewById(R.id.senderImage);
        timeTxtVw = (TextView) itemView.findViewById(R.id.msgTime);
        chatImgMsg = (ImageView) itemView.findViewById(R.id.chat_img);
        chatProgressBar=(ProgressBar)itemView.findViewById(R.id.chatUploadProgress);
        arrowPlay = (ImageView) itemView.findViewById(R.id.arrow_play);
        arrowDown = (ImageView) itemView.findViewById(R.id.arrow_down);
        // Placed after the lookup so ChatKeys gets this row's bar. It is replaced whenever any
        // chat holder is built.
        ChatKeys.chatProgressBar=chatProgressBar;
        msgTimeLinearLayout = (LinearLayout)itemView.findViewById(R.id.lin_msg_time);
        // The layout must contain arrow_down, or this call throws a NullPointerException. The tag
        // is stored on the view, so that view keeps its own holder.
        arrowDown.setTag(this);// lets the arrow's handlers get back to this holder
        receiverImage = (UserAvatar) itemView.findViewById(R.id.receiverImage);
        linearMainWithTime=(LinearLayout)itemView.findViewById(R.id.linearMainWithTime);
    }
}
