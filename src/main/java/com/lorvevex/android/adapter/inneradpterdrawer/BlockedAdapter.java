/*
 * Shows a list of blocked users in a RecyclerView, one block_row per entry with the user's name
 * and an unblock button. The adapter keeps the list it was given rather than a copy, so
 * getItemCount and onBindViewHolder follow that list's size and order. A tap on unblock reports
 * the button and the row position to the caller's listener, then turns off clicks on the view
 * passed in at construction.
 */
package com.lorvevex.android.adapter.inneradpterdrawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;

import java.util.ArrayList;

public class BlockedAdapter extends RecyclerView.Adapter<BlockedAdapter.BlockedViewHolder> {
    Context activity;
    /**
     * A view supplied by the caller that is not part of any row; every unblock tap sets it
     * non-clickable.
     */
    View view;
    OnViewClickListner onViewClickListner;
    ArrayList<FriendsInnerPojo> blockedUsers;

    public BlockedAdapter(Context activity, ArrayList<FriendsInnerPojo> blockedUsers, OnViewClickListner onViewClickListner, View view) {
        this.activity = activity;
        this.blockedUsers = blockedUsers;
        this.onViewClickListner = onViewClickListner;
        this.view = view;
    }

    @Override
    public BlockedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.block_row, parent, false);
        final BlockedViewHolder chatsRowHolder = new BlockedViewHolder(view);

        return chatsRowHolder;
    }

    @Override
    public void onBindViewHolder(final BlockedViewHolder holder, final int position) {
        FriendsInnerPojo blockedPojo = blockedUsers.get(position);

        holder.blockedName.setText(blockedPojo.getName());

        holder.unblockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the button plus the position captured when this row was bound; the
                // listener gets no user object, only an index into blockedUsers.
                onViewClickListner.setOnViewClickListner(holder.unblockButton, position);
                view.setClickable(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return blockedUsers.size();
    }


    public static class BlockedViewHolder extends RecyclerView.ViewHolder {
        TextView blockedName;
        public Button unblockButton;
        UserAvatar blockedUser;

        public BlockedViewHolder(View itemView) {
            super(itemView);
            blockedName = (TextView) itemView.findViewById(R.id.blockedName);
            unblockButton = (Button) itemView.findViewById(R.id.unblockButton);
            blockedUser = (UserAvatar) itemView.findViewById(R.id.blockedUser);
        }
    }
}
