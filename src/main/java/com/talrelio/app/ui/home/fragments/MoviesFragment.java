/*
 * Shows a two-column grid of movies for one Types value passed in through the fragment arguments.
 * onCreateView inflates the layout and looks up its views. It then asks the DataManager singleton
 * for movies through a shared listener, while the InfoView shows a loading state. On success the
 * listener reads the list back from DataManager and binds it to a new MovieListAdapter; on failure
 * it shows a fixed message. An "ad_status" preference decides whether the ad containers stay
 * visible.
 */
package com.talrelio.app.ui.home.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrelio.app.R;
import com.talrelio.app.adapters.MovieListAdapter;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.Movie;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.views.InfoView;
import com.talrelio.app.utils.AppSharedPreferences;

import java.util.List;

public class MoviesFragment extends Fragment {

    private Activity mActivity;
    private View root;
    private GridLayoutManager manager;
    private InfoView infoView;
    private List<Movie> movieList;
    private MovieListAdapter adapter;
    private Types types;
    private RecyclerView recyclerView;
    /**
     * Passed as the page number to getMovies; nothing in this class changes it, so only page 1 is
     * requested.
     */
    private int page = 1;

    private LinearLayout
            layoutAdBottom,
            layoutAdTop;

    /**
     * The Types value is stored as a Serializable under the "types" key and read back in onCreate,
     * so this factory is how the fragment gets its type.
     */
    public static MoviesFragment newInstance(Types types) {
        Bundle args = new Bundle();
        args.putSerializable("types", types);
        MoviesFragment fragment = new MoviesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();

        if (getArguments() != null) {
            types = (Types) getArguments().getSerializable("types");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_movies, container, false);

        // initGUI must run first, because getData and the ad branch below use the views it looks
        // up.
        initGUI();
        getData();

        String adStatusApp = AppSharedPreferences
                .getConstant(mActivity)
                .getString("ad_status");

        // Any value other than "1" hides both ad containers.
        if (adStatusApp.equals("1")){
            initAd();
        } else {
            layoutAdBottom.setVisibility(View.GONE);
            layoutAdTop.setVisibility(View.GONE);
        }

        return root;
    }

    private void initGUI() {
        recyclerView = root.findViewById(R.id.recycler_view);
        infoView     = root.findViewById(R.id.info_view);
        layoutAdBottom = root.findViewById(R.id.layout_ad_bottom);
        layoutAdTop = root.findViewById(R.id.layout_ad_top);

    }

    private void bindDataToList() {
        // The listener only reports success or failure, so the loaded movies are read back from
        // DataManager here.
        movieList = DataManager.getInstance(mActivity).getMovieList();
        manager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(manager);

        adapter = new MovieListAdapter(mActivity, movieList, types);
        recyclerView.setAdapter(adapter);
    }

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isOkay) {
            infoView.hide();

            if (isOkay) {
                bindDataToList();
            } else {
                infoView.showInfo("\u1798\u17b7\u1793\u1798\u17b6\u1793\u1791\u17b7\u1793\u17d2\u1793\u17d0\u1799\u1791\u17c1");
            }
        }
    };

    private void getData() {
        infoView.showLoading();
        DataManager
                .getInstance(mActivity)
                .getMovies(onResponseListener, page);
    }

    private void initAd() {
    }
}
