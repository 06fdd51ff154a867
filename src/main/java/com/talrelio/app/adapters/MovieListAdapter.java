/*
 * Binds Movie entries into item_movie cells that show a cropped poster and a title. A tap opens
 * WebPlayerActivity with the Movie under the "movie" key, but only for movies whose type is
 * "drive". A tap on any other type does nothing. The Activity is used to inflate views, as the
 * Glide context and to start the player.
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
import com.talrelio.app.models.Movie;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.home.activities.WebPlayerActivity;
import com.talrelio.app.ui.viewholders.MovieViewHolder;

import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<MovieViewHolder> {
    private List<Movie> movieList;
    private Activity mActivity;
    private Types types;

    public MovieListAdapter(Activity activity, List<Movie> movieList, Types types) {
        this.mActivity = activity;
        this.movieList = movieList;
        this.types = types;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_movie, viewGroup, false);

        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int i) {

        final Movie movie = movieList.get(i);

        // centerCrop fills the cell and cuts off the edges that don't fit. The launcher icon shows
        // while loading and when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);

        // The trimmed URL is loaded, with a 10%-size thumbnail shown first until the full image
        // arrives.
        Glide.with(mActivity)
                .setDefaultRequestOptions(requestOptions)
                .load(movie.getImage().trim())
                .thumbnail(0.1f)
                .into(holder.imgStation);

        holder.txtStation.setText(movie.getTitle());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The match ignores case, so "Drive" or "DRIVE" also open the player. Because the
                // listener is replaced on every bind, a recycled cell always acts on the movie it
                // now shows.
                if (movie.getType().equalsIgnoreCase("drive")) {
                    Intent intent = new Intent(mActivity, WebPlayerActivity.class);
                    // The Movie itself goes into the intent, so this putExtra overload needs Movie
                    // to be Parcelable or Serializable.
                    intent.putExtra("movie", movie);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return movieList.size();
    }
}
