package com.lorvevex.android.adapter.draweradapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.reward.RewardsInner;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;

import java.util.ArrayList;

/**
 * <h2>RewardsAdapter.java</h2>
 * This class is used as a adapter to manage all the reward data and show
 * them on the respective view's
 * </P>
 */

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.MyViewHolder> {

    /**
     * This list is held by reference. notifyDataChanged refills this same list, so the list given
     * to the constructor changes along with it.
     */
    ArrayList<RewardsInner> rewardsArray;
    Context activity;
    OnViewClickListner onViewClickListner;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView codeCoupon, textCoupon, useCode, ruppeeGetting;
        RelativeLayout viewIssue;
        LinearLayout rewardTop;


        public MyViewHolder(View itemView) {
            super(itemView);
            codeCoupon = (TextView) itemView.findViewById(R.id.codeCoupon);
            ruppeeGetting = (TextView) itemView.findViewById(R.id.ruppeeGetting);
            viewIssue = (RelativeLayout) itemView.findViewById(R.id.viewIssue);
            textCoupon = (TextView) itemView.findViewById(R.id.textCoupon);
            // The underline is OR-ed into the existing paint flags once for each created holder,
            // so rebinding never adds it again or clears other flags.
            codeCoupon.setPaintFlags(codeCoupon.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            useCode = (TextView) itemView.findViewById(R.id.useCode);
            rewardTop = (LinearLayout) itemView.findViewById(R.id.rewardTop);


        }
    }

    public RewardsAdapter(Context context, ArrayList<RewardsInner> rewardsInnerPojoArrayList, OnViewClickListner onViewClickListner) {
        this.activity = context;
        this.rewardsArray = rewardsInnerPojoArrayList;
        this.onViewClickListner = onViewClickListner;
    }


    @Override
    public RewardsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //        transform the rewards_row.xml file into views and pass it to the view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_row, parent, false);
        RewardsAdapter.MyViewHolder viewHolder = new RewardsAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        RewardsInner eventPojo = rewardsArray.get(position);
        // A null coupon is allowed, and the code text is cleared then. The other three texts
        // are set on every bind.
        if (eventPojo.getCoupon() != null) {
            holder.codeCoupon.setText(eventPojo.getCoupon().getCoupon_code());
        } else {
            holder.codeCoupon.setText("");
        }
        holder.useCode.setText(eventPojo.getText_to_display());
        holder.textCoupon.setText(eventPojo.getName());
        holder.ruppeeGetting.setText(eventPojo.getCash_amount());


        holder.rewardTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the whole row view and the position this row was bound with.
                onViewClickListner.setOnViewClickListner(holder.rewardTop, position);
            }
        });


    }


    /**
     * @param rewardsCouponsArray used to change the data and refresh it on runtime
     */
    public void notifyDataChanged(ArrayList<RewardsInner> rewardsCouponsArray) {
        //clear the Arraylist
        rewardsArray.clear();
        // The argument must be a different list from rewardsArray. If it were the same list, the
        // clear above would leave nothing to copy.
        rewardsArray.addAll(rewardsCouponsArray);

        // This is a full refresh, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // returns the size of the ArrayList
        return rewardsArray.size();
    }


}
