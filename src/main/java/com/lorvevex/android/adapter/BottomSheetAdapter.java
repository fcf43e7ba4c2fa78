package com.lorvevex.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.BottomSheetModel;

import java.util.List;

/**
 * One icon with its label per share target of the invite bottom sheet. A tap is passed to the
 * listener with the row's position.
 */
public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ItemHolder> {

    private List<BottomSheetModel> list;
    private OnItemClickListener onItemClickListener;

    public BottomSheetAdapter(List<BottomSheetModel> list) {
        this.list = list;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        BottomSheetModel model = list.get(position);
        holder.sheetTitle.setText(model.getTitle());
        holder.sheetIcon.setImageResource(model.getIcon());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder item, int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView sheetIcon;
        TextView sheetTitle;

        public ItemHolder(View itemView) {
            super(itemView);
            sheetIcon = (ImageView) itemView.findViewById(R.id.sheetIcon);
            sheetTitle = (TextView) itemView.findViewById(R.id.sheetTitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, getAdapterPosition());
            }
        }
    }
}
