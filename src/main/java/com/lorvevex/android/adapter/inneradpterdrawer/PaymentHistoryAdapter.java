package com.lorvevex.android.adapter.inneradpterdrawer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.siderdrawer.paymentinfo.PaymentHistoryInner;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * One row per payment voucher. A null entry in the list is the "loading more" row. Scrolling near
 * the end while scrolling down calls the load-more listener once, until setLoaded is called.
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private final int visibleThreshold = 2;

    Context context;
    ArrayList<PaymentHistoryInner> paymentHistoryArray;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    private RecyclerView.OnScrollListener scrollListener;

    public PaymentHistoryAdapter(Context context, RecyclerView recyclerView, ArrayList<PaymentHistoryInner> paymentHistoryArray) {
        this.context = context;
        this.paymentHistoryArray = paymentHistoryArray;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A refresh sets a new adapter on the same list; only the one shown loads more.
                if (recyclerView.getAdapter() != PaymentHistoryAdapter.this) {
                    return;
                }
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (dy > 0 && !isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public int getItemViewType(int position) {
        return paymentHistoryArray.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_history_row, parent, false);
        return new PaymentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentHolder) {
            PaymentHistoryInner paymentHistoryInner = paymentHistoryArray.get(position);
            PaymentHolder paymentHolder = (PaymentHolder) holder;
            paymentHolder.paymentAmount.setText("Rs. " + paymentHistoryInner.getAmount());
            paymentHolder.paymentStatus.setText(paymentHistoryInner.getStatus());
            paymentHolder.paymentDate.setText(paymentHistoryInner.getCreatedAt());
        }
    }

    @Override
    public int getItemCount() {
        return paymentHistoryArray == null ? 0 : paymentHistoryArray.size();
    }

    public class PaymentHolder extends RecyclerView.ViewHolder {
        TextView paymentAmount;
        TextView paymentStatus;
        TextView paymentDate;

        public PaymentHolder(View itemView) {
            super(itemView);
            paymentAmount = (TextView) itemView.findViewById(R.id.paymentAmount);
            paymentStatus = (TextView) itemView.findViewById(R.id.paymentStatus);
            paymentDate = (TextView) itemView.findViewById(R.id.paymentDate);
        }
    }
}
