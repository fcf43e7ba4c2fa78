/*
 * Shows a chat list in a RecyclerView. Each row binds a friend's name and avatar, plus a summary
 * line and time taken from the matching entry in the last-message list. Taps and long presses on a
 * row are forwarded with the row position to the two listener interfaces given to the constructor.
 * setFilter replaces the friend list, while the last-message list stays as it was.
 */
package com.lorvevex.android.adapter.draweradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.chat.LastMessageBeans;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewLongClickListner;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per friend. Each row finds its friend's entry in lastMessageArray by user id.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Context used for every Picasso avatar load.
     */
    Context activity;
    /**
     * Rows are read from this list by position. setFilter replaces it with a new list.
     */
    ArrayList<FriendsInnerPojo> chatArray;
    OnViewClickListner onViewClickListner;
    OnViewLongClickListner onViewLongClickListner;
    ArrayList<LastMessageBeans> lastMessageArray;
    /**
     * A view supplied by the caller. The constructor makes it clickable, and every row tap makes
     * it non-clickable; nothing in this adapter turns it back on.
     */
    View view;

    public ChatAdapter(View view, Context activity, ArrayList<FriendsInnerPojo> friendInnerPojoArrayList,
                       ArrayList<LastMessageBeans> lastMessageArray,
                       OnViewClickListner onViewClickListner,
                       OnViewLongClickListner onViewLongClickListner
    ) {
        this.activity=activity;
        this.chatArray=friendInnerPojoArrayList;
        this.onViewClickListner=onViewClickListner;
        this.onViewLongClickListner=onViewLongClickListner;
        this.lastMessageArray = lastMessageArray;
        this.view = view;
        view.setClickable(true);
        Logger.LogError("CLICK", "" + view.isClickable());
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same chat_row_two layout. The view type only affects which
        // holders RecyclerView may reuse.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_row_two, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates MyViewHolder, so this check always passes here.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder =(MyViewHolder)holder;
            FriendsInnerPojo friendInnerPojo =  chatArray.get(position);

            // The entry is found by the friend's id, so a filtered list shows each friend's own
            // message. With no entry, the timestamp and message are left empty.
            myViewHolder.timestamp.setText("");
            myViewHolder.message.setText("");
            // The whole last-message list is scanned for each bound row. If several entries match
            // one id, the last match decides the text.
            for (LastMessageBeans lastMessagePojo : lastMessageArray) {
                // get_id must not be null. Entries without a message type are skipped, so they
                // leave the cleared texts as they are.
                if (friendInnerPojo.get_id().equals(lastMessagePojo.getUserId()) && lastMessagePojo.getMessageType() != null) {
                    myViewHolder.timestamp.setText(lastMessagePojo.getMessageTime());
                    // Only "text" gives the plain sent or received sentence, and any other
                    // non-null type counts as media. getPublish must be non-null; "yes" in any
                    // case means sent and anything else means received.
                    if (lastMessagePojo.getMessageType().equals("text")) {
                        if (lastMessagePojo.getPublish().equalsIgnoreCase("yes"))
                            myViewHolder.message.setText("Sent a message");
                        else
                            myViewHolder.message.setText("Received a message");
                    } else {
                        if (lastMessagePojo.getPublish().equalsIgnoreCase("yes"))
                            myViewHolder.message.setText(R.string.sent_media);
                        else
                            myViewHolder.message.setText(R.string.received_media);
                    }
                }
            }
            myViewHolder.personName.setText(friendInnerPojo.getName());


            // A URL that is null, empty or the literal string "null" loads the ic_user placeholder
            // instead. A failed download also falls back to ic_user. Both paths resize the image
            // to 200 by 200.
            if (friendInnerPojo.getImage_url() != null && !friendInnerPojo.getImage_url().equals("") && !friendInnerPojo.getImage_url().equals("null")) {
                Picasso.with(activity).load(friendInnerPojo.getImage_url()).error(R.mipmap.ic_user).resize(200, 200).into(myViewHolder.personImage);
            } else {
                Picasso.with(activity).load(R.mipmap.ic_user).resize(200, 200)
                        .into(myViewHolder.personImage);
            }
            if (friendInnerPojo.getImage_url() != null && !friendInnerPojo.getImage_url().equals("") && !friendInnerPojo.getImage_url().equals("null")) {
                Picasso.with(activity).load(friendInnerPojo.getImage_url()).error(R.mipmap.ic_user).resize(200, 200).into(myViewHolder.personImage);
            } else {
                Picasso.with(activity).load("No Image").error(R.mipmap.ic_user).resize(200, 200)
                        .into(myViewHolder.personImage);
            }

            // The position is captured at bind time and passed to the listener unchanged.
            myViewHolder.myChatPerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disables the constructor's view before the tap is forwarded.
                    view.setClickable(false);
                    onViewClickListner.setOnViewClickListner(myViewHolder.myChatPerson, position);
                    Logger.LogError("CLICK", "" + view.isClickable());
                }
            });
            myViewHolder.myChatPerson.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The friend is identified only by the position captured at bind time.
                    onViewLongClickListner.setOnViewLongClickListner(position);
                    // Returning true consumes the long press, so the click listener does not
                    // fire when the finger lifts.
                    return true;
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    /**
     * Looks up the chat_row_two views used in binding. myChatPerson takes both the tap and the
     * long-press listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        UserAvatar personImage;
        public TextView message;
        LinearLayout myChatPerson;
        TextView timestamp;
        TextView count;
        TextView personName;
        TextView personNumber;
        public MyViewHolder(View itemView) {
            super(itemView);
            personImage = (UserAvatar) itemView.findViewById(R.id.personImage);
            personName = (TextView) itemView.findViewById(R.id.personName);
            message = (TextView) itemView.findViewById(R.id.message);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            myChatPerson = (LinearLayout) itemView.findViewById(R.id.myChatPerson);

        }
    }
    /**
     * Replaces the rows with a copy of friendList. lastMessageArray is not touched; each row
     * finds its entry there by user id.
     */
    public void setFilter(List<FriendsInnerPojo> friendList) {
        // The rows are copied into a new list, so later changes to friendList do not reach the
        // adapter. notifyDataSetChanged then rebinds every row.
        chatArray = new ArrayList<>();
        chatArray.addAll(friendList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The count comes from the friend list only. Last-message entries without a matching
        // friend are never shown.
        return chatArray.size();
    }

}
