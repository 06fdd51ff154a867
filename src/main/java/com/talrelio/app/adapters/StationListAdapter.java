package com.talrelio.app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.talrelio.app.R;
import com.talrelio.app.models.Station;
import com.talrelio.app.ui.home.activities.ChannelActivity;
import com.talrelio.app.ui.home.fragments.StationsFragment;
import com.talrelio.app.ui.viewholders.AdViewHolder;
import com.talrelio.app.ui.viewholders.StationViewHolder;

import java.util.List;

/**
 * Mixes station cells and ad slots in one RecyclerView, both driven by the same Station list.
 * getItemViewType gives entries whose isAd() is true type 0 and the rest type 1.
 * onCreateViewHolder turns type 1 into a StationViewHolder and any other type into an
 * AdViewHolder, and onBindViewHolder branches on the holder's class. Ad entries reuse Station
 * fields: the id becomes the AdView placement and isRec picks the size. A tap on a station opens
 * ChannelActivity with that Station.
 */
public class StationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Station> stationList;
    private Activity mActivity;
    private StationsFragment stationsFragment;

    public StationListAdapter(Activity activity, StationsFragment stationsFragment, List<Station> stationList) {
        this.mActivity = activity;
        this.stationsFragment = stationsFragment;
        this.stationList = stationList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view;

        // Type 1 is a station cell; every other value, including the 0 returned for ad entries,
        // gets an ad holder.
        if (viewType == 1) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_stations, viewGroup, false);
            return new StationViewHolder(view);
        } else {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_ad, viewGroup, false);
            return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        if (holder instanceof AdViewHolder) {

            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // A recycled ad holder still holds the ad of its earlier bind: destroy and remove it.
            for (int c = 0; c < adViewHolder.layout.getChildCount(); c++) {
                ((AdView) adViewHolder.layout.getChildAt(c)).destroy();
            }
            // The old ads are destroyed before the views are removed, so each one is released
            // while still reachable. The cast in the loop expects every child of this layout to be
            // an AdView.
            adViewHolder.layout.removeAllViews();

            // isRec picks a 250-tall rectangle ad, and any other ad entry gets a 50-tall banner.
            // In both cases the AdView is added to the layout before loadAd starts the request.
            if (stationList.get(i).isRec()) {
                // Here the Station id serves as the ad placement id, not as a station identifier.
                AdView adView = new AdView(mActivity, stationList.get(i).getId(), AdSize.RECTANGLE_HEIGHT_250);

                adViewHolder.layout.addView(adView);
                adView.loadAd();
            } else {
                AdView adView = new AdView(mActivity, stationList.get(i).getId(), AdSize.BANNER_HEIGHT_50);

                adViewHolder.layout.addView(adView);
                adView.loadAd();
            }

        }

        // This check is separate from the ad branch, but a holder is never both types, so only one
        // branch runs per bind.
        if (holder instanceof StationViewHolder) {

            StationViewHolder stationViewHolder = (StationViewHolder) holder;

            final Station station = stationList.get(i);
            RequestOptions requestOptions = new RequestOptions()
                    .centerInside()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);

            Glide.with(mActivity)
                    .setDefaultRequestOptions(requestOptions)
                    .load(station.getImage().trim())
                    .thumbnail(0.1f)
                    .into(stationViewHolder.imgStation);

            // Station cells show getName(), whereas ChannelListAdapter shows getTitle() for its
            // entries.
            stationViewHolder.txtStation.setText(station.getName());

            stationViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ChannelActivity.class);
                    // The whole Station is passed, unlike ChannelListAdapter, which builds a
                    // reduced copy, so Station must be Parcelable or Serializable for this
                    // putExtra call.
                    intent.putExtra("stations", station);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the list [station, ad, station] gives types 1, 0, 1, so position 1 is bound as
        // an ad and positions 0 and 2 as stations.
        return stationList.get(position).isAd() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return stationList.size();
    }
}
