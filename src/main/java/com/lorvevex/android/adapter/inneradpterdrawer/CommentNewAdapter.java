/*
 * Fills comment_row views from CommentNewArray entries, where the avatar URL and the author id
 * come from the nested user object. Each bind sets the text, the author name, a relative time
 * parsed from a UTC timestamp, and a 200 by 200 avatar loaded through Picasso. Only comments whose
 * author id matches the stored client id show the edit control, and its taps go to the listener
 * with the row position. The list is held by reference, and this adapter has no method to replace
 * it.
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
import com.lorvevex.android.beans.newaddcomment.CommentNewArray;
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

public class CommentNewAdapter extends RecyclerView.Adapter<CommentHolder> {
    Context activity;
    MyPrefs myPrefs;
    UtilHandler utilHandler;
    ArrayList<CommentNewArray> commentNewArray;
    OnViewClickListner onViewClickListner;

    public CommentNewAdapter(Context activity, ArrayList<CommentNewArray> commentNewArray, OnViewClickListner onViewClickListner) {
        this.activity = activity;
        this.commentNewArray = commentNewArray;
        this.onViewClickListner = onViewClickListner;
        myPrefs = new MyPrefs(activity);
        // The cast requires the Context passed in to be an Activity; any other Context throws
        // ClassCastException during construction.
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
        CommentNewArray commentPojo = commentNewArray.get(position);
        holder.commentContent.setText(commentPojo.getComment());
        holder.commentedBy.setText(commentPojo.getName());
        parseDateFormat(commentPojo.getDate(), holder);

        // getUser_id() is called several times per bind, so every entry needs a non-null user
        // object; a URL that is null, empty or the text "null" counts as missing.
        if (commentPojo.getUser_id().getImage_url() != null && !(commentPojo.getUser_id().getImage_url().equals("")) && !(commentPojo.getUser_id().getImage_url().equals("null"))) {
            Picasso.with(activity).load(commentPojo.getUser_id().getImage_url()).resize(200, 200).into(holder.personImage);
        } else {
            // The fallback also sets the user icon as the placeholder, so the row shows it while
            // loading as well as on error.
            Picasso.with(activity).load(R.mipmap.ic_user).error(R.mipmap.ic_user).placeholder(R.mipmap.ic_user).resize(200, 200).into(holder.personImage);
        }

        // Case-insensitive match of the stored client id against the nested author id decides
        // whether this comment is editable.
        if (myPrefs.getMyClientId().equalsIgnoreCase(commentPojo.getUser_id().get_id())) {
            holder.editList.setVisibility(View.VISIBLE);
            holder.editList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClickListner.setOnViewClickListner(holder.editList, position);
                }
            });
        } else {
            // Hiding is needed because a recycled holder may still show the edit control from an
            // earlier owned comment.
            holder.editList.setVisibility(View.GONE);
        }
    }

    private void parseDateFormat(String mybirth, CommentHolder holder) {
        String server_format = mybirth;
        // The trailing Z is a literal, and the time is read as UTC. Input must include milliseconds.
        // On failure a console line is printed and commentTime is cleared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = sdf.parse(server_format);
            // DateTime only wraps the parsed Date to read its epoch milliseconds, which getTimeAgo
            // turns into a relative label.
            long millis = new DateTime(date).getMillis();
            Logger.LogError("parseddate", date + "");
            holder.commentTime.setText("  " + DateTimeUtils.getTimeAgo(millis));
        } catch (Exception e) {
            holder.commentTime.setText("");
            System.out.println(e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly; an empty list shows no rows.
        return commentNewArray.size();
    }
}
