/*
 * Lists network members in a RecyclerView using the inner_person_ui row. Each row shows the name,
 * phone number and joining date of one NetworkPersons item, with string resources used when a
 * field is missing. There is a single view type and no click handling. Rows are read from the
 * stored list by position.
 */
package com.lorvevex.android.adapter.draweradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.networkapi.NetworkPersons;
import com.lorvevex.android.utilities.javautils.DateTimeUtils;

import java.util.ArrayList;

public class NetworkPersonAdapter extends RecyclerView.Adapter<NetworkPersonAdapter.NetworkViewHolder>{

    Context context;
    ArrayList<NetworkPersons> personsArrayList;
    public  NetworkPersonAdapter(Context context,ArrayList<NetworkPersons> networkPersonsArrayList){

        this.context = context;
        this.personsArrayList = networkPersonsArrayList;
    }



    @Override
    public NetworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inner_person_ui, parent, false);
        NetworkViewHolder viewHolder = new NetworkViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NetworkViewHolder networkViewHolder, int position) {

        NetworkPersons networkPersons = personsArrayList.get(position);
        // A null or empty name shows the unknown string resource.
        if (networkPersons.getName()!= null && networkPersons.getName().length()!= 0)
        {networkViewHolder.name.setText(networkPersons.getName());}
        else {
            networkViewHolder.name.setText(R.string.unknown);
        }

        // Only null falls back to the na string. An empty phone string is shown as empty.
        if (networkPersons.getPhonenumber()!=null ) {
            networkViewHolder.mobileNumber.setText(networkPersons.getPhonenumber());

        }

        else {
            networkViewHolder.mobileNumber.setText(R.string.na);
        }

        if (networkPersons.getJoining_date() !=null ) {
            String dateOfJoining = networkPersons.getJoining_date();
            // DateTimeUtils.parseDate is given the dateOfJoin view and sets its text itself, so
            // nothing is assigned here.
            DateTimeUtils.parseDate(dateOfJoining,networkViewHolder.dateOfJoin);
        }

        else {
            // The fallback is needed because a recycled holder would otherwise keep the previous
            // person's date.
            networkViewHolder.dateOfJoin.setText(R.string.na);

        }

    }

    @Override
    public int getItemCount() {
        return personsArrayList.size();
    }



    /**
     * Looks up the three text views of inner_person_ui once per holder.
     */
    class NetworkViewHolder extends RecyclerView.ViewHolder{

    TextView name,mobileNumber,dateOfJoin;


        public NetworkViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            mobileNumber = (TextView) itemView.findViewById(R.id.mobileNumber);
            dateOfJoin = (TextView) itemView.findViewById(R.id.dateOfJoin);

        }
    }
}
