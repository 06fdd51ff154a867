/*
 * Shows Station entries as image-and-title cells, and a tap on a cell opens TVPlayerActivity for
 * that station. onCreateViewHolder inflates item_channel into a MovieViewHolder. onBindViewHolder
 * loads the image with Glide, sets the title and attaches a click handler. The handler builds a
 * fresh Station to send to the player, and the same Activity serves as inflater, Glide context and
 * launcher.
 */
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
import com.talrelio.app.R;
import com.talrelio.app.models.Station;
import com.talrelio.app.ui.home.activities.TVPlayerActivity;
import com.talrelio.app.ui.viewholders.MovieViewHolder;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<MovieViewHolder> {
  private List<Station> stationList;
  private Activity mActivity;

  public ChannelListAdapter(Activity activity, List<Station> stationList) {
    this.mActivity = activity;
    this.stationList = stationList;
  }

  @NonNull
  @Override
  public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

    View view = LayoutInflater.from(mActivity).inflate(R.layout.item_channel, viewGroup, false);

    return new MovieViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull MovieViewHolder holder, int i) {

    // Position must be within stationList; the list is held by reference, so outside changes need a
    // notify call.
    final Station station = stationList.get(i);

    // centerInside keeps the whole logo visible inside the cell, and ic_holder shows both while
    // loading and when the load fails.
    RequestOptions requestOptions = new RequestOptions()
        .centerInside()
        .placeholder(R.drawable.ic_holder)
        .error(R.drawable.ic_holder);

    // The image URL is trimmed before loading, so getImage() has to return a string here.
    // thumbnail(0.1f) first shows a 10%-size version of the same image.
    Glide.with(mActivity)
        .setDefaultRequestOptions(requestOptions)
        .load(station.getImage().trim())
        .thumbnail(0.1f)
        .into(holder.imgStation);

    holder.txtStation.setText(station.getTitle());

    holder.layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Only id, title and link are copied into the new Station, so the player gets just these
        // fields. setMedia(false) sets it apart from the movie entries that VideoListAdapter sends
        // with true.
        Station live = new Station(station.getId(), station.getTitle(), station.getLink());
        live.setMedia(false);

        Intent intent = new Intent(mActivity, TVPlayerActivity.class);
        intent.putExtra("stations", live);
        mActivity.startActivity(intent);
        // This replaces the default activity transition with the enter/hold pair, and it takes
        // effect because it is called right after startActivity.
        mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);

      }
    });
  }

  @Override
  public int getItemCount() {
    return stationList.size();
  }
}
