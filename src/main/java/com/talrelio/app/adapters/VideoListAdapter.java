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
import com.talrelio.app.models.Movie;
import com.talrelio.app.models.Station;
import com.talrelio.app.ui.home.activities.TVPlayerActivity;
import com.talrelio.app.ui.viewholders.MovieViewHolder;

import java.util.List;

/**
 * Shows Movie entries as video cells in item_video and plays the tapped one in TVPlayerActivity.
 * The click handler does not pass the Movie itself. It wraps the movie's id, title and url in a
 * Station marked as media, so the player gets the same extra type under the same "stations" key
 * that ChannelListAdapter sends for channels.
 */
public class VideoListAdapter extends RecyclerView.Adapter<MovieViewHolder> {
    private List<Movie> movieList;
    private Activity mActivity;

    public VideoListAdapter(Activity activity, List<Movie> movieList) {
        this.mActivity = activity;
        this.movieList = movieList;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_video, viewGroup, false);

        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int i) {

        final Movie movie = movieList.get(i);

        // centerCrop fills the video frame, and the launcher icon covers both loading and failed
        // loads.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);

        // The URL is trimmed before loading, and thumbnail(0.1f) shows a 10%-size preview until
        // the full image arrives.
        Glide.with(mActivity)
                .setDefaultRequestOptions(requestOptions)
                .load(movie.getImage().trim())
                .thumbnail(0.1f)
                .into(holder.imgStation);

        holder.txtStation.setText(movie.getTitle());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getUrl() goes into the third constructor slot, the same slot ChannelListAdapter
                // fills with a station's getLink(), so the player reads both from one field.
                Station media = new Station(movie.getId(), movie.getTitle(), movie.getUrl());
                // true marks this as a media item, while ChannelListAdapter sends false for
                // channels through the same Station type.
                media.setMedia(true);

                Intent intent = new Intent(mActivity, TVPlayerActivity.class);
                intent.putExtra("stations", media);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);

            }
        });
    }

    @Override
    public int getItemCount() {
        return movieList.size();
    }
}
