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
 * Holder for a received image message row. Most fields are static, so every instance shares them.
 * Each new holder overwrites them, and they always refer to the views of the holder built last,
 * whichever row that is.
 */
public class ChatReceiveImageRowHolder extends RecyclerView.ViewHolder {
    public UserAvatar receiverImage, senderImage;
    public static TextView myMessage;
    public static RelativeLayout chatRelativeLayout;
    public static LinearLayout chatMainLayout;
    public static LinearLayout chatMessageInsideBubbleLinearLayout;
    public TextView timeTxtVw;
    public LinearLayout linearMainWithTime;
    public static ImageView myTick;
    public static ImageView chatImgMsg, arrowPlay, arrowDown;
    public static ProgressBar chatProgressBar;
    public static LinearLayout msgTimeLinearLayout;


    public ChatReceiveImageRowHolder(View itemView) {
        super(itemView);
        chatRelativeLayout=(RelativeLayout)itemView.findViewById(R.id.chatRelativeLayout);
        chatMainLayout=(LinearLayout)itemView.findViewById(R.id.chatMainLayout);
        myTick=(ImageView)itemView.findViewById(R.id.myTick);
        chatMessageInsideBubbleLinearLayout=(LinearLayout)itemView.findViewById(R.id.linearMainAboveTime);
        receiverImage = (UserAvatar) itemView.findViewById(R.id.receiverImage);
        timeTxtVw = (TextView) itemView.findViewById(R.id.msgTime);
        chatImgMsg = (ImageView) itemView.findViewById(R.id.chat_img);
        chatProgressBar = (ProgressBar) itemView.findViewById(R.id.chatUploadProgress);
        arrowDown = (ImageView) itemView.findViewById(R.id.arrow_down);
        // Must follow the chatProgressBar lookup above. Moved earlier, ChatKeys would get the bar
        // left by the previous holder. Any chat holder built later replaces this value.
        ChatKeys.chatProgressBar=chatProgressBar;
        msgTimeLinearLayout = (LinearLayout)itemView.findViewById(R.id.lin_msg_time);
        linearMainWithTime=(LinearLayout)itemView.findViewById(R.id.linearMainWithTime);
    }
}
