/*
 * Lists network levels in a RecyclerView, one network_row per LevelsNetwork entry showing the
 * level name and a person count. Only the first row is interactive: it shows an arrow and forwards
 * taps on its clickable layout to the listener. The adapter reads whatever list it was given at
 * construction and has no method to replace it.
 */
package com.lorvevex.android.adapter.inneradpterdrawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.networkapi.LevelsNetwork;
import com.lorvevex.android.utilities.holders.NetworkHolder;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;

import java.util.ArrayList;

public class NetworkAdapter extends RecyclerView.Adapter<NetworkHolder> {
    Context activity;
    ArrayList<LevelsNetwork> levelsNetworks;
    OnViewClickListner onViewClickListner;

    public NetworkAdapter(Context activity, ArrayList<LevelsNetwork> levelsNetworks, OnViewClickListner onViewClickListner) {
        this.activity = activity;
        this.levelsNetworks = levelsNetworks;
        this.onViewClickListner = onViewClickListner;
    }

    @Override
    public NetworkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_row, parent, false);
        final NetworkHolder viewHolder = new NetworkHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final NetworkHolder holder, final int position) {
        LevelsNetwork networkPojo = levelsNetworks.get(position);
        holder.level.setText(networkPojo.getLevel_name());
        holder.networkCount.setText(networkPojo.getPerson_count());
        // Only position 0 shows the arrow and forwards clickableLayout taps with its position.
        // Other positions hide the arrow and drop any listener left from an earlier binding.
        if (position == 0) {
            holder.arrowButton.setVisibility(View.VISIBLE);
            holder.clickableLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the layout view and the position, which is always 0 here because only
                    // the first row gets a listener.
                    onViewClickListner.setOnViewClickListner(holder.clickableLayout, position);
                }
            });
        } else {
            holder.arrowButton.setVisibility(View.GONE);
            holder.clickableLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly; an empty list shows no rows, so there is
        // no clickable first row either.
        return levelsNetworks.size();
    }
}
