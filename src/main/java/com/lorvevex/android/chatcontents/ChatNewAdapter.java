/*
 * Shows friends in a RecyclerView with each row's name, avatar and last-message preview, and
 * filters rows by name prefix. Rows are read from filteredChatArray. originalChatArray keeps the
 * full list that performFilter matches against and that maps each row back to its entry in
 * lastMessageArray. notifyDataChanged replaces both lists. Each bind passes taps and long presses
 * to the two listeners, along with the row's position in the filtered list.
 */
package com.lorvevex.android.chatcontents;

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
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewLongClickListner;

import java.util.ArrayList;

public class ChatNewAdapter extends RecyclerView.Adapter<ChatNewAdapter.ChatListHolder>
{
    /**
     * filteredChatArray is the caller's list object itself, so performFilter's clear and add
     * change that list too. originalChatArray is the adapter's own copy.
     */
    ArrayList<FriendsInnerPojo> filteredChatArray, originalChatArray = new ArrayList<>();
    ArrayList<LastMessageBeans> lastMessageArray;
    Context activity;
    OnViewClickListner onViewClickListner;
    OnViewLongClickListner onViewLongClickListner;

    public ChatNewAdapter(Context activity, ArrayList<FriendsInnerPojo> chatArray, OnViewClickListner onViewClickListner, OnViewLongClickListner onViewLongClickListner, ArrayList<LastMessageBeans> lastMessageArray)
    {
        this.activity = activity;
        filteredChatArray = chatArray;
        this.lastMessageArray = lastMessageArray;
        // Copying here makes both lists start with the same rows in the same order.
        originalChatArray.addAll(chatArray);
        this.onViewClickListner = onViewClickListner;
        this.onViewLongClickListner = onViewLongClickListner;
        this.lastMessageArray = lastMessageArray;
    }

    public class ChatListHolder extends RecyclerView.ViewHolder
    {
        UserAvatar personImage;
        TextView personName;
        public TextView message;
        TextView timestamp,count;
        TextView personNumber;
        LinearLayout myChatPerson;

        public ChatListHolder(View itemView)
        {
            super(itemView);
            personImage = (UserAvatar) itemView.findViewById(R.id.personImage);
            personName = (TextView) itemView.findViewById(R.id.personName);
            message = (TextView) itemView.findViewById(R.id.message);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            myChatPerson = (LinearLayout) itemView.findViewById(R.id.myChatPerson);
        }
    }

    @Override
    public ChatListHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_row_two, parent, false);
        ChatListHolder viewHolder = new ChatListHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChatListHolder holder, final int position)
    {
        final FriendsInnerPojo friendsInnerPojo = filteredChatArray.get(position);
        // lastMessageArray is read at the row's index in originalChatArray, so it needs one entry
        // per original row, in the same order. An empty list skips this setup.
        holder.timestamp.setText("");
        // Cleared first because the holder may be recycled, and lastMessageArraySetUp leaves both
        // views untouched when the list is empty or the type is null.
        holder.message.setText("");
        lastMessageArraySetUp(holder, position);
        holder.personName.setText(friendsInnerPojo.getName());
        // The literal string "null" is treated like a missing URL, so such rows get the
        // placeholder.
        if (null != friendsInnerPojo.getImage_url() && !friendsInnerPojo.getImage_url().equals("") && !friendsInnerPojo.getImage_url().equals("null"))
        {
            // Picasso shows ic_user if the download fails and scales the image to 200 by 200
            // pixels.
            Picasso.with(activity).load(friendsInnerPojo.getImage_url()).error(R.mipmap.ic_user).resize(200, 200).into(holder.personImage);
        }
        else
        {
            // A recycled holder may still have a load pending from an earlier row. Cancelling it
            // stops that load from later replacing the placeholder.
            Picasso.with(activity).cancelRequest(holder.personImage);
            holder.personImage.setImageResource(R.mipmap.ic_user);
        }
        holder.myChatPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // position is captured at bind time and indexes filteredChatArray, so after a
                // filter the listener gets the index in the filtered list.
                onViewClickListner.setOnViewClickListner(holder.myChatPerson, position);
            }
        });
        holder.myChatPerson.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onViewLongClickListner.setOnViewLongClickListner(position);
                // Returning true consumes the long press, so the click listener does not fire on
                // release.
                return true;
            }
        });
    }

    private void lastMessageArraySetUp(ChatListHolder holder, int position)
    {
        if (lastMessageArray.size() > 0)
        {
            // Example: original [A, B, C] filtered by "c" leaves [C]. Position 0 maps to
            // indexOf(C) = 2, so lastMessageArray.get(2) is used. A row missing from
            // originalChatArray gives -1, and get throws.
            LastMessageBeans lastMessagePojo = lastMessageArray.get(originalChatArray.indexOf(filteredChatArray.get(position)));
            // Rows whose last message has no type are left empty.
            if (lastMessagePojo.getMessageType() != null)
            {
                holder.timestamp.setText(lastMessagePojo.getMessageTime());
                // The match is exact and case-sensitive. Every other type gets a media label
                // instead of text.
                if (lastMessagePojo.getMessageType().equals("text"))
                {
                    holder.message.setText(lastMessagePojo.getLastMessage());
                }
                else
                {
                    if (lastMessagePojo.getPublish().equalsIgnoreCase("yes"))
                    {
                        holder.message.setText(R.string.sent_media);
                    }
                    else
                    {
                        holder.message.setText(R.string.received_media);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return filteredChatArray.size();
    }

    /**
     * lastMessageArray is not touched here, so the caller must already have it in the new list's
     * order.
     */
    public void notifyDataChanged(ArrayList<FriendsInnerPojo> friendsInnerPojoArrayList)
    {
        this.filteredChatArray = friendsInnerPojoArrayList;
        originalChatArray.clear();
        originalChatArray.addAll(friendsInnerPojoArrayList);
        notifyDataSetChanged();
    }

    /**
     * Keeps the originalChatArray rows whose names start with the trimmed query, ignoring case. A
     * blank query restores every row. Example: " Al " becomes "al", which keeps "Alpha" but not
     * "Beta". Clearing filteredChatArray first only works because originalChatArray is a separate
     * copy.
     */
    public void performFilter(String query)
    {
        filteredChatArray.clear();
        for (FriendsInnerPojo innerPojo : originalChatArray)
        {
            if (innerPojo.getName().toLowerCase().startsWith(query.toString().trim().toLowerCase()))
            {
                filteredChatArray.add(innerPojo);
            }
        }
        notifyDataSetChanged();
    }
}
