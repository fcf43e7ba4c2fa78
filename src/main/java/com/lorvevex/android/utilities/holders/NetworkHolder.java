/*
 * Holds the views of one network list row, found by ID once when the holder is built: an arrow
 * button, a count, a level label and a clickable layout.
 */
package com.lorvevex.android.utilities.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevex.android.R;

public class NetworkHolder extends RecyclerView.ViewHolder {
    public ImageView arrowButton;
    public TextView networkCount, level;
    public LinearLayout clickableLayout;

    public NetworkHolder(View itemView) {
        super(itemView);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        arrowButton = (ImageView)itemView.findViewById(R.id.arrowButton);
        networkCount = (TextView)itemView.findViewById(R.id.networkCount);
        level = (TextView)itemView.findViewById(R.id.level);
        clickableLayout = (LinearLayout)itemView.findViewById(R.id.clickableLayout);
    }
}
