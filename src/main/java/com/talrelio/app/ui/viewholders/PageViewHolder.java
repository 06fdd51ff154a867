package com.talrelio.app.ui.viewholders;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrelio.app.R;
import com.talrelio.app.adapters.VideoListAdapter;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.Movie;
import com.talrelio.app.models.Page;
import com.talrelio.app.ui.views.KHBTextView;

import java.util.List;

/**
 * A row holding a horizontal list of movies for one page, loaded when getVideos is called.
 */
public class PageViewHolder extends RecyclerView.ViewHolder {
    private Activity activity;
    private LinearLayoutManager manager;
    private Page page;
    public LinearLayout layout;
    public KHBTextView txtStation;
    public RecyclerView recyclerView;
    public PageViewHolder(View v, Activity activity) {
        super(v);
        this.activity = activity;
        layout = v.findViewById(R.id.layout);
        recyclerView = v.findViewById(R.id.recycler_view);
        txtStation = v.findViewById(R.id.txt_station);
    }

    /**
     * Results arrive through the listener; on failure, or when the row has since been bound to
     * another page, nothing is bound, and the list keeps whatever adapter it had.
     */
    public void getVideos(Page page) {
        this.page = page;
        DataManager.getInstance(activity).getVideos(new OnResponseListener() {
            @Override
            public void onResponded(boolean successful) {
                // A late reply for a page that this row no longer shows is dropped.
                if (successful && PageViewHolder.this.page == page){
                    // DataManager has just filled its shared movie list from this page's reply.
                    List<Movie> movies = DataManager.getInstance(activity).getMovieList();
                    initData(movies);
                }
            }
        }, page.getId());
    }

    /**
     * A fresh layout manager and adapter are set on every call, replacing any earlier ones when
     * the holder is rebound.
     */
    public void initData(List<Movie> movies) {
        manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        VideoListAdapter adapter = new VideoListAdapter(activity, movies);
        recyclerView.setAdapter(adapter);
    }
}
