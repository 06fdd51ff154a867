/*
 * Shows a pull-to-refresh list of stations for one Types value, with ad entries mixed into the
 * list and banners above and below it. A Types id of "1" loads live stations from the DataManager
 * singleton, and any other id loads CCTV ones. Both requests answer through one listener that
 * clears the loading flag, stops the spinner and hides the InfoView. On success the stations are
 * read back, ad entries are inserted and a new StationListAdapter is bound. When "ad_status" is
 * "1", Facebook banners are built, each falling back to a StartApp banner if it fails to load.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.talrelio.app.R;
import com.talrelio.app.adapters.StationListAdapter;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.Station;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.views.InfoView;
import com.talrelio.app.utils.AppSharedPreferences;
import com.talrelio.app.utils.AppUtil;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.ads.banner.banner3d.Banner3D;

import java.util.List;

public class StationsFragment extends Fragment {

    /**
     * Set when a request starts and cleared only by the listener; a swipe refresh is ignored while
     * it is true, so requests don't overlap.
     */
    private boolean isLoading = false;
    private Activity mActivity;
    private View root;
    private LinearLayoutManager manager;
    private InfoView infoView;
    private List<Station> stationList;
    private StationListAdapter adapter;
    private Types types;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private LinearLayout
            layoutAdTop,
            layoutAdBottom;
    /**
     * Created only when ad_status is "1", so both can be null; onDestroyView checks adViewTop and
     * treats the pair as created together.
     */
    private AdView adViewTop, adViewBottom;

    public static StationsFragment newInstance(Types types) {
        Bundle args = new Bundle();
        args.putSerializable("types", types);
        StationsFragment fragment = new StationsFragment();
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
        root = inflater.inflate(R.layout.fragment_stations, container, false);

        initGUI();
        // true shows the InfoView loading state for the first load; the swipe-refresh path passes
        // false, since the SwipeRefreshLayout shows its own indicator.
        getData(true);

        // INIT AD
        String adStatusApp = AppSharedPreferences
                .getConstant(mActivity)
                .getString("ad_status");

        if (adStatusApp.equals("1")) {
            initAd();
        }

        return root;
    }

    private void initGUI() {

        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        infoView = root.findViewById(R.id.info_view);
        layoutAdTop = root.findViewById(R.id.layout_ad_top);
        layoutAdBottom = root.findViewById(R.id.layout_ad_bottom);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoading) {
                    return;
                }
                getData(false);
            }
        });

    }

    private void bindDataToList() {

        // The listener only reports a flag, so the loaded stations are read from DataManager; the
        // ad entries below are added to this list.
        stationList = DataManager.getInstance(mActivity).getStationList();

        // Insert rectangle
        if (stationList.size() > 12) {
            // Inserting from the highest index down keeps the lower positions from shifting. With
            // 20 stations, a rectangle goes in at 12. The banner at 6 then pushes it to 13, and
            // the rectangle at 3 pushes the banner to 7 and the first rectangle to 14. Each ad
            // still follows exactly 3, 6 and 12 stations.
            stationList.add(12,
                    new Station(
                            DataManager.getInstance(mActivity).getRectangle(),
                            "",
                            "",
                            true,
                            true));
        }

        // Insert banner
        if (stationList.size() > 6) {
            // Ad entries carry a placement from DataManager and empty strings, with the last
            // argument true for the rectangles and false for this banner. Each size check sees the
            // list as grown so far: with 12 stations the rectangle at 12 is skipped, but the
            // banner and the rectangle at 3 are added.
            stationList.add(6, new Station(
                    DataManager.getInstance(mActivity).getBanner(),
                    "",
                    "",
                    true,
                    false));
        }

        // Insert rectangle
        if (stationList.size() > 3) {
            stationList.add(3,
                    new Station(
                            DataManager.getInstance(mActivity).getRectangle(),
                            "",
                            "",
                            true,
                            true));
        }

        manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);

        adapter = new StationListAdapter(mActivity, StationsFragment.this, stationList);
        recyclerView.setAdapter(adapter);
    }

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isOkay) {
            isLoading = false;
            // Stops the pull-to-refresh spinner whether or not the load worked.
            refreshLayout.setRefreshing(false);
            infoView.hide();

            if (isOkay) {
                bindDataToList();
            } else {
                infoView.showInfo("No Data");
            }
        }
    };

    private void getData(boolean visible) {
        // types comes only from the arguments, so the fragment must be created with newInstance
        // for this id lookup to work.
        isLoading = true;
        infoView.showLoading(visible);

        // _id = 1 is live, anything else is CCTV
        if (types.getId().equalsIgnoreCase("1")){
            DataManager
                    .getInstance(mActivity)
                    .getLives(onResponseListener);
        }else{
            DataManager
                    .getInstance(mActivity)
                    .getCCTV(onResponseListener);
        }
    }

    private void initAd() {

        // Clears the containers so each holds only the banner added below, which loadStartApp may
        // later replace.
        layoutAdTop.removeAllViews();
        layoutAdBottom.removeAllViews();

        // Inflate a banner for TOP
        adViewTop = new AdView(mActivity, DataManager.getInstance(mActivity).getBanner(), AdSize.BANNER_HEIGHT_50);
        layoutAdTop.addView(adViewTop);

                adViewTop.loadAd(adViewTop
                            .buildLoadAdConfig()
                            .withAdListener(new AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    AppUtil.showLog("TAG", adError.getErrorMessage());
                                    // On a failed Facebook load, the same container goes to
                                    // loadStartApp, which removes this AdView and puts a StartApp
                                    // banner in its place.
                                    loadStartApp(layoutAdTop, false);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            }).build());

        // Inflate a banner for BOTTOM
        adViewBottom = new AdView(mActivity, DataManager.getInstance(mActivity).getBanner(), AdSize.BANNER_HEIGHT_50);
        layoutAdBottom.addView(adViewBottom);
        adViewBottom.loadAd(adViewBottom.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        AppUtil.showLog("TAG", adError.getErrorMessage());
                        // Same fallback for the bottom container; each banner falls back on its
                        // own, so one can show a Facebook ad and the other a StartApp one.
                        loadStartApp(layoutAdBottom, false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                }).build());
    }

    /**
     * The banners that initAd made, if it ran, go with the view they sit in.
     */
    @Override
    public void onDestroyView() {
        // adViewBottom is covered by the adViewTop check because initAd creates both or neither.
        if (adViewTop != null) {
            adViewTop.destroy();
            adViewBottom.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Replaces whatever the container holds with one StartApp ad: a Mrec when isRectangle is true,
     * otherwise a Banner3D. It fills the width and wraps the height.
     */
    public void loadStartApp(LinearLayout linearLayout, boolean isRectangle) {
        linearLayout.removeAllViews();
        if (isRectangle) {
            linearLayout.removeAllViews();
            Mrec startAppMrec = new Mrec(mActivity);
            startAppMrec.loadAd();
            startAppMrec.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(startAppMrec);
        } else {
            linearLayout.removeAllViews();
            // This is the branch the banner fallbacks in initAd use, since they pass false.
            Banner3D startAppBanner = new Banner3D(mActivity);
            startAppBanner.loadAd();
            startAppBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(startAppBanner);
        }
    }
}
