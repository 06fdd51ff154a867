package com.talrelio.app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrelio.app.R;
import com.talrelio.app.models.TV;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.home.activities.ChannelListActivity;
import com.talrelio.app.ui.viewholders.TVViewHolder;

import java.util.List;

/**
 * Lists TV groups in item_page rows, the same layout PageListAdapter uses. Each row shows the
 * group name, the group's own content and a see-all button. TVViewHolder gets the Activity when it
 * is created and fills the row in initData. The button opens ChannelListActivity with the whole TV
 * object.
 */
public class TVListAdapter extends RecyclerView.Adapter<TVViewHolder> {
    private List<TV> tvList;
    private Activity mActivity;
    private Types types;

    public TVListAdapter(Activity activity, List<TV> tvList, Types types) {
        this.mActivity = activity;
        this.tvList = tvList;
        this.types = types;
    }

    @NonNull
    @Override
    public TVViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_page, viewGroup, false);

        return new TVViewHolder(view, mActivity);
    }

    @Override
    public void onBindViewHolder(@NonNull TVViewHolder holder, int i) {

        final TV tv = tvList.get(i);

        holder.txtStation.setText(tv.getName());
        // initData runs on every bind, so a recycled row is refilled from the TV now at this
        // position.
        holder.initData(tv);

        // setOnClickListener replaces the previous listener on every bind, so a recycled row's
        // button always opens the TV it now shows.
        holder.btnSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ChannelListActivity.class);
                // The "stations" key carries a Station in the other adapters, but here it carries
                // a TV object.
                intent.putExtra("stations", tv);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tvList.size();
    }
}
