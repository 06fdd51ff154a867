/*
 * Holds one movie row for a RecyclerView, looking up its container, image and bold-font text view
 * once in the constructor so the adapter can reuse them on each bind.
 */
package com.talrelio.app.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelio.app.R;
import com.talrelio.app.ui.views.KHBTextView;

public class MovieViewHolder extends RecyclerView.ViewHolder {
    public ImageView imgStation;
    public KHBTextView txtStation;
    public LinearLayout layout;
    public MovieViewHolder(View v) {
        super(v);
        layout = v.findViewById(R.id.layout);
        imgStation = v.findViewById(R.id.img_station);
        txtStation = v.findViewById(R.id.txt_station);
    }
}
