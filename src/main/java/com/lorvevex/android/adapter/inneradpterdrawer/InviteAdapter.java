package com.lorvevex.android.adapter.inneradpterdrawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.InviteBeans;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;

import java.util.ArrayList;


/**
 *<h2>InviteAdapter</h2>
 * <p>
 *This class is used to initialise all the invite pojo data's and perform all opreation's to it
 *
 *Used for managing all the functionality's
 *for invite adapter.
 * </p>
 */
public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.MyViewHolder> {

    /**
     * The caller's list, held by reference. performFilter clears and refills it, so the caller
     * sees the filtered contents too.
     */
    ArrayList<InviteBeans> filteredInviteArray;
    /**
     * The adapter's own copy of the full data. Filtering always starts from here, so widening the
     * query again brings back rows hidden by a narrower one.
     */
    ArrayList<InviteBeans> originalInviteArray = new ArrayList<InviteBeans>();
    Context activity;
    OnViewClickListner onViewClickListner;
    ArrayList<InviteBeans> myNewArryList;


    DataBaseCurdOperation dataBaseCurdOperation;

    /**
     * view holder containing the view of the inner invite adapter row basically
     * used when listview is being created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        // inner adapter fields
        UserAvatar personImage;
        TextView personName, personNumber;
        LinearLayout inviteTop;
        Button inviteButton;
//        INITIALISING VIEWS

        public MyViewHolder(View itemView) {
            super(itemView);
            personImage = (UserAvatar) itemView.findViewById(R.id.personImage);
            personName = (TextView) itemView.findViewById(R.id.personName);
            personNumber = (TextView) itemView.findViewById(R.id.personNumber);
            inviteButton = (Button) itemView.findViewById(R.id.inviteButton);
            inviteTop = (LinearLayout) itemView.findViewById(R.id.inviteTop);
        }
    }

    /**
     * constructor to initialise the filtereddata arraylist and original array list
     * @param context
     * @param InviteArray
     */
    public InviteAdapter(Context context, ArrayList<InviteBeans> InviteArray, OnViewClickListner onViewClickListner) {
        this.activity = context;
        dataBaseCurdOperation = new DataBaseCurdOperation(context);
        this.filteredInviteArray = InviteArray;
        // The copy is taken now, so that clearing the shared list while filtering cannot lose
        // entries.
        originalInviteArray.addAll(InviteArray);
        this.onViewClickListner = onViewClickListner;
    }

    /**
     * to use view holder so that we must not have to stream line so many times
     * saves time process also
     * @param parent reference view to be refreshed
     * @param viewType  the view type to be refreshed
     * @return the viewholder containing the views
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
//        transform the invite_row.xml file into views and pass it to the view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_row, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    /**
     * method to set the data to the respective views
     * @param holder view holder which has been created in above
     *               onCreateView method
     * @param position position of the listview
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //  retrieves the values of the specific position of event pojo object
        final InviteBeans eventPojo = filteredInviteArray.get(position);
//        setting the following values at some particular views to show it to the user
        holder.personName.setText(eventPojo.getPersonName());
        holder.personNumber.setText(eventPojo.getPersonNumber());
        holder.personImage.setImageBitmap(eventPojo.getPersonImage());
        // This is set on every bind because holders are reused across rows.
        holder.inviteButton.setVisibility(View.VISIBLE);


        // The position passed is the one this row had when it was bound.
        holder.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calling view holder onclicklistner and passing different position and differnt views
                onViewClickListner.setOnViewClickListner(holder.inviteButton, position);
            }
        });
    }

    /**
     * method to change the arraylist and notify as data changed
     *
     * @param inviteArrayList
     *         invite array list to be refreshed
     */
    public void notifyDataChanged(ArrayList<InviteBeans> inviteArrayList) {
        // The new list is again held by reference and becomes the list that filtering mutates. The
        // copy is rebuilt from it.
        this.filteredInviteArray = inviteArrayList;
        originalInviteArray.clear();
        originalInviteArray.addAll(inviteArrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // returns the no of invite data present in the array list
        return filteredInviteArray.size();
    }


    /**
     * @param charText
     * method to filter the list on the basis of person name
     */
    public void performFilter(String charText) {
        filteredInviteArray.clear();
        // Case-insensitive prefix match on the trimmed query. For example, "ra" matches "Rahul"
        // but not "Arav". A blank query keeps every row. Every name must be non-null.
        for (InviteBeans adapterPojo : originalInviteArray) {
            //compare the original list data with the entered keyword
            if (adapterPojo.getPersonName().toLowerCase()
                    .startsWith(charText.toString().trim().toLowerCase())) {
                filteredInviteArray.add(adapterPojo);
            }
        }
        //        notify the adapter of the change in the list
        notifyDataSetChanged();
    }


}
