/*
 * Holds a row that shows a title, a see-all button and a nested horizontal list of stations. The
 * constructor caches the row's views, and initData then gives the nested list a horizontal layout
 * manager and a ChannelListAdapter built from the TV's station list.
 */
package com.talrelio.app.ui.viewholders;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrelio.app.R;
import com.talrelio.app.adapters.ChannelListAdapter;
import com.talrelio.app.models.TV;
import com.talrelio.app.ui.views.KHBTextView;

public class TVViewHolder extends RecyclerView.ViewHolder {
    private Activity activity;
    private LinearLayoutManager manager;
    public LinearLayout layout;
    public KHBTextView txtStation;
    public RecyclerView recyclerView;
    public TextView btnSeeAll;
    public TVViewHolder(View v, Activity activity) {
        super(v);
        this.activity = activity;
        layout = v.findViewById(R.id.layout);
        recyclerView = v.findViewById(R.id.recycler_view);
        txtStation = v.findViewById(R.id.txt_station);
        btnSeeAll = v.findViewById(R.id.btn_see_all);
    }

    /**
     * A new manager and adapter are built on every call, so rebinding a recycled row to another TV
     * replaces the previous nested list outright.
     */
    public void initData(TV tv) {
        manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        ChannelListAdapter adapter = new ChannelListAdapter(activity, tv.getStationList());
        recyclerView.setAdapter(adapter);
    }
}
