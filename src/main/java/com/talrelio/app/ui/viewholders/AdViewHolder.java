/*
 * Holds the row view for an ad item in a RecyclerView and keeps a reference to its layout
 * container.
 */
package com.talrelio.app.ui.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelio.app.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout layout;
    public AdViewHolder(View v) {
        super(v);
        layout = v.findViewById(R.id.layout);
    }
}
