/*
 * Shows a vertical list of TV entries for one Types value passed in through the fragment
 * arguments, with a banner ad above and below it. onCreateView looks up the views and asks the
 * DataManager singleton for the TV list through a shared listener. It then builds the banners; the
 * InfoView loading state lasts until the listener answers. On success the list is read back from
 * DataManager into a new TVListAdapter; on failure a fixed message is shown. The banners are built
 * without checking the "ad_status" preference, and onDestroyView releases them.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.talrelio.app.R;
import com.talrelio.app.adapters.TVListAdapter;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.TV;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.views.InfoView;
import com.talrelio.app.utils.AppSharedPreferences;

import java.util.List;

public class PagesFragment extends Fragment {

    private Activity mActivity;
    private View root;
    private LinearLayoutManager manager;
    private InfoView infoView;
    private List<TV> tvList;
    private TVListAdapter adapter;
    private Types types;
    private RecyclerView recyclerView;

    private LinearLayout
            layoutAdBottom,
            layoutAdTop;
    /**
     * Both are created by initAd in every onCreateView and destroyed in onDestroyView.
     */
    private AdView adViewTop, adViewBottom;

    public static PagesFragment newInstance(Types types) {
        Bundle args = new Bundle();
        args.putSerializable("types", types);
        PagesFragment fragment = new PagesFragment();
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
        root = inflater.inflate(R.layout.fragment_pages, container, false);

        initGUI();
        getData();
        // initAd runs on every view creation, which is what lets onDestroyView call destroy on
        // both banners without a null check.
        initAd();
        return root;
    }

    private void initGUI() {
        recyclerView = root.findViewById(R.id.recycler_view);
        infoView     = root.findViewById(R.id.info_view);
        layoutAdBottom = root.findViewById(R.id.layout_ad_bottom);
        layoutAdTop = root.findViewById(R.id.layout_ad_top);
    }

    private void bindDataToList() {
        // Read after the listener reports success; the response itself carries only a flag.
        tvList = DataManager.getInstance(mActivity).getTvList();
        manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);

        adapter = new TVListAdapter(mActivity, tvList, types);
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
                .getInterTVs(onResponseListener);
    }

    private void initAd() {
        AppSharedPreferences
                .getConstant(mActivity)
                .getString("ad_type");

        // Clears any children the layout gives the containers, so each holds just its banner.
        layoutAdBottom.removeAllViews();
        layoutAdTop.removeAllViews();

           // Fb Ad
            adViewTop = new AdView(mActivity, DataManager.getInstance(mActivity).getBanner(), AdSize.BANNER_HEIGHT_50);
            // Both banners use the same placement from DataManager.getBanner at the 50 dp banner
            // height, and loadAd starts each request after the view is attached.
            layoutAdTop.addView(adViewTop);
            adViewTop.loadAd();

            adViewBottom = new AdView(mActivity, DataManager.getInstance(mActivity).getBanner(), AdSize.BANNER_HEIGHT_50);
            layoutAdBottom.addView(adViewBottom);
            adViewBottom.loadAd();
    }

    /**
     * The banners that initAd made go with the view they sit in.
     */
    @Override
    public void onDestroyView() {
        adViewTop.destroy();
        adViewBottom.destroy();
        super.onDestroyView();
    }
}
