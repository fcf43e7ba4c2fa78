/*
 * Binds comment entries to comment_row views in a RecyclerView, filling in the text, the author
 * name, a relative time and a Picasso-loaded avatar. The edit control appears only on comments
 * whose author id matches the stored client id, and taps on it go to the listener with the row
 * position. Each date string is parsed as a UTC timestamp into epoch milliseconds, and
 * DateTimeUtils turns that into a time-ago label. refreshData swaps in a new list and rebinds
 * every row.
 */
package com.lorvevex.android.adapter.inneradpterdrawer;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.tube.commentbeans.GetCommentsName;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.holders.CommentHolder;
import com.lorvevex.android.utilities.javautils.DateTimeUtils;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {
    Context activity;
    MyPrefs myPrefs;
    UtilHandler utilHandler;
    ArrayList<GetCommentsName> commentArray;
    OnViewClickListner onViewClickListner;

    public CommentAdapter(Context activity, ArrayList<GetCommentsName> commentArray, OnViewClickListner onViewClickListner) {
        this.activity = activity;
        this.commentArray = commentArray;
        this.onViewClickListner = onViewClickListner;
        myPrefs = new MyPrefs(activity);
        // The cast requires the Context passed in to be an Activity; any other Context throws
        // ClassCastException here.
        utilHandler = new UtilHandler((Activity) activity);
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_row, parent, false);
        final CommentHolder viewHolder = new CommentHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CommentHolder holder, final int position) {
        GetCommentsName commentPojo = commentArray.get(position);
        holder.commentContent.setText(commentPojo.getComment());
        holder.commentedBy.setText(commentPojo.getName());
        parseDateFormat(commentPojo.getDate(), holder);

        // An image URL that is null, empty or the text "null" counts as absent, and the bundled
        // user icon is loaded instead, also at 200 by 200.
        if (commentPojo.getImage_url() != null && !(commentPojo.getImage_url().equals("")) && !(commentPojo.getImage_url().equals("null"))) {
            Picasso.with(activity).load(commentPojo.getImage_url()).resize(200, 200).into(holder.personImage);
        } else {
            Picasso.with(activity).load(R.mipmap.ic_user).error(R.mipmap.ic_user).resize(200, 200).into(holder.personImage);
        }

        Logger.LogError("clientId", commentPojo.get_id());
        // Compared case-insensitively with the comment author's id, so only the signed-in user's
        // own comments become editable.
        if (myPrefs.getMyClientId().equalsIgnoreCase(commentPojo.getUser_id().get_id())) {
            holder.editList.setVisibility(View.VISIBLE);
            holder.editList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClickListner.setOnViewClickListner(holder.editList, position);
                }
            });
        } else {
            // Hiding is needed here because a recycled holder may still show the edit control from
            // an owned comment bound earlier.
            holder.editList.setVisibility(View.GONE);
        }
    }

    private void parseDateFormat(String mybirth, CommentHolder holder) {
        String server_format = mybirth;
        // The pattern requires milliseconds and a literal trailing Z, and the string is read as
        // UTC; DateTime only wraps the parsed Date to get its epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = sdf.parse(server_format);
            long millis = new DateTime(date).getMillis();
            Logger.LogError("parseddate", date + "");
            holder.commentTime.setText("  " + DateTimeUtils.getTimeAgo(millis));
        } catch (Exception e) {
            holder.commentTime.setText("");
            Logger.LogError("CommentDate", "Exception" + e);
            System.out.println(e.toString());
        }

    }

    public void refreshData(ArrayList<GetCommentsName> commentArray) {
        // Replaces the list reference without copying it; notifyDataSetChanged rebinds all rows
        // because no per-item change is known.
        this.commentArray = commentArray;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return commentArray.size();
    }
}
