/*
 * Shows one row for each entry of a string list. Each row is labelled with a generated file name,
 * and taps on the row's clickable layout are reported to the supplied listener along with the row
 * position. Only the list's size is used, to set the row count; the strings themselves are never
 * read here.
 */
package com.lorvevex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewClickListner;

import java.util.ArrayList;

public class PaymentDocAdapter extends RecyclerView.Adapter<PaymentDocAdapter.DocHolder> {


    OnViewClickListner onViewClickListner;


    Context activity;

    ArrayList<String> docArray;

    public PaymentDocAdapter(Context activity, ArrayList<String> docArray, OnViewClickListner onViewClickListner) {
        this.activity = activity;
        this.docArray = docArray;
        this.onViewClickListner = onViewClickListner;
    }

    @Override
    public DocHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_row, parent, false);
        DocHolder viewHolder = new DocHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DocHolder holder, final int position) {

        // The int addition runs before the string concatenation, so position 0 shows
        // "2131362048.jpg" and position 1 shows "2131362049.jpg".
        holder.fileAccount.setText(2131362048 + position + ".jpg");

        holder.fileOpenDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped layout and the position captured when the row was bound, so
                // the index is the one from the row's last bind.
                onViewClickListner.setOnViewClickListner(holder.fileOpenDialog, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return docArray.size();
    }

    /**
     * Looks up the row's views once, when the row layout is inflated, so binding only sets text
     * and listeners.
     */
    public class DocHolder extends RecyclerView.ViewHolder {
        public TextView fileAccount;
        ImageView uploadDocument;
        LinearLayout fileOpenDialog;

        public DocHolder(View itemView) {
            super(itemView);

            fileAccount = (TextView) itemView.findViewById(R.id.fileAccount);
            uploadDocument = (ImageView) itemView.findViewById(R.id.uploadDocument);
            fileOpenDialog = (LinearLayout) itemView.findViewById(R.id.fileOpenDialog);
        }
    }
}
