/*
 * Keeps the views of one comment row, found by ID once per holder so binding code can set them
 * directly: the author's avatar, name, text, time and edit icon.
 */
package com.lorvevex.android.utilities.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;

public class CommentHolder extends RecyclerView.ViewHolder {
    public UserAvatar personImage;
    public TextView commentedBy, commentContent, commentTime;
    public ImageView editList;

    public CommentHolder(View itemView) {
        super(itemView);

        personImage = (UserAvatar) itemView.findViewById(R.id.personImage);
        commentedBy = (TextView) itemView.findViewById(R.id.commentedBy);
        commentContent = (TextView) itemView.findViewById(R.id.commentContent);
        // If the layout has no editList view, this field is null.
        editList = (ImageView) itemView.findViewById(R.id.editList);
        commentTime = (TextView) itemView.findViewById(R.id.commentTime);
    }
}
