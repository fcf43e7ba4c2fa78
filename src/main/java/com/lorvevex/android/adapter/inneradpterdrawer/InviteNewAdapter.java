package com.lorvevex.android.adapter.inneradpterdrawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.invite.InviteList;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;

import java.util.ArrayList;

/**
 * <h2>InviteNewAdapter</h2>
 * <p>
 * adapter used to be set in recyclerview and perform filtering on the present data's
 *
 * </p>
 */
public class InviteNewAdapter extends RecyclerView.Adapter<InviteNewAdapter.MyViewHolder> {

    /**
     * The caller's list, held by reference. performFilter clears and refills it in place.
     */
    ArrayList<InviteList> inviteArrayList;
    /**
     * The adapter's own copy of the full data. Each filter call starts from this copy, not from
     * the previous result.
     */
    ArrayList<InviteList> originalInviteArray = new ArrayList<InviteList>();

    Context activity;
    OnViewClickListner onViewClickListner;
    /**
     * view holder containing the view of the inner invite adapter row basically
     * used when listview is being created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        // inner adapter fields
        UserAvatar personImage;
        TextView personName, personNumber;
        LinearLayout inviteTop;
        Button inviteButton,friendsButton;
//        INITIALISING VIEWS

        public MyViewHolder(View itemView) {
            super(itemView);
            personImage = (UserAvatar) itemView.findViewById(R.id.personImage);
            personName = (TextView) itemView.findViewById(R.id.personName);
            personNumber = (TextView) itemView.findViewById(R.id.personNumber);
            inviteButton = (Button) itemView.findViewById(R.id.inviteButton);
            friendsButton=(Button)itemView.findViewById(R.id.friendsButton);
            inviteTop = (LinearLayout) itemView.findViewById(R.id.inviteTop);
        }
    }

    /**
     * Contrsuctor is created to the the default settings , setting the arraylist's
     * and taking the avtivity
     *
     * @param context   contect of the view
     * @param InviteArray whole data arraylist
     */
    public InviteNewAdapter(Context context, ArrayList<InviteList> InviteArray, OnViewClickListner onViewClickListner) {
        this.activity = context;
        this.inviteArrayList = InviteArray;
        // The copy is taken now, so that later clearing of the shared list cannot lose entries.
        originalInviteArray.addAll(InviteArray);
        this.onViewClickListner = onViewClickListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
//        transform the invite_row.xml file into views and pass it to the view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_row, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //  retrieves the values of the specific position of event pojo object
        final InviteList eventPojo = inviteArrayList.get(position);
//        setting the following values at some particular views to show it to the user
        holder.personName.setText(eventPojo.getName());
        holder.personNumber.setText(eventPojo.getPhonenumber());
        // Both buttons get a visibility on every bind because holders are recycled. Without this,
        // a reused row would keep the other contact's button state.
        if(eventPojo.isOnLorvevex())
        {
            holder.inviteButton.setVisibility(View.GONE);
            holder.friendsButton.setVisibility(View.VISIBLE);
        }
        else{
            holder.inviteButton.setVisibility(View.VISIBLE);
            holder.friendsButton.setVisibility(View.GONE);
            // Only contacts not yet on the service get an invite click. Their row reports the
            // invite button and its bound position.
            holder .inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClickListner.setOnViewClickListner(holder.inviteButton,position);


                }
            });
        }


//       loading the image into the avatar view
        Picasso.with(activity)
                .load(eventPojo.getImage_url())
                .resize(200, 200)
                .into(holder.personImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }
                });


    }

    /**
     * method to change  the invite arraylist at runtime
     * and also to notify the adapter of data change
     *
     * @param friendsInnerPojoArrayList
     *         invite arraylist to be refreshed
     */
    public void notifyDataChanged(ArrayList<InviteList> friendsInnerPojoArrayList) {


        // The new list replaces the reference, and the copy is rebuilt from it. Later filtering
        // mutates the list passed in here.
        inviteArrayList = friendsInnerPojoArrayList;
        originalInviteArray.clear();
        originalInviteArray.addAll(friendsInnerPojoArrayList);
//        notify the adapter of data change
        notifyDataSetChanged();
    }
    /**
     * method to filter the invite arraylist on the basis of the name
     * and also to notify the adapter of data change
     *
     * @param charText string to be compared with string
     */
    public void performFilter(String charText) {
        // Emptied first, then refilled with matches from the full copy.
        inviteArrayList.clear();
        // Case-insensitive prefix match on the trimmed query. For example, "an" keeps "Anil" and
        // drops "Sana". A blank query keeps every row. Every name must be non-null.
        for (InviteList adapterPojo : originalInviteArray) {
            //compare the original list data with the entered keyword
            if (adapterPojo.getName().toLowerCase()
                    .startsWith(charText.toString().trim().toLowerCase())) {
                inviteArrayList.add(adapterPojo);
            }
        }
        //        notify the adapter of the change in the list
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // returns the no of invite data present in the array list
        return inviteArrayList.size();
    }


}
