/*
 * Shows the stations of one TV item, passed in the "stations" intent extra, as a three-column
 * grid. onCreate reads that extra, binds the views and the back button, and sets up banner and
 * interstitial ads when the stored "ad_type" is "fb". It then asks DataManager to fetch by the
 * item's id. On success the response listener hides the loading view and builds the grid from
 * DataManager's channel list; otherwise it shows an "Empty!" message. Leaving may show the loaded
 * interstitial before finishing, and onDestroy releases the ads.
 */
package com.talrelio.app.ui.home.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.talrelio.app.R;
import com.talrelio.app.adapters.StationListAdapter;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.Station;
import com.talrelio.app.models.TV;
import com.talrelio.app.ui.views.InfoView;
import com.talrelio.app.ui.views.KHMoulTextView;
import com.talrelio.app.utils.AppSharedPreferences;

import java.util.List;

public class ChannelListActivity extends BaseActivity {
    private String TAG = getClass().getSimpleName();
    private ImageView btnBack;
    private GridLayoutManager manager;
    private RecyclerView recyclerView;
    private StationListAdapter adapter;
    private LinearLayout layoutAdTop, layoutAdBottom;
    private KHMoulTextView txtMediaListTitle;
    private TV tv;
    private InfoView infoView;
    /**
     * Filled only after a successful fetch, by reading back from DataManager; the adapter is built
     * over this list.
     */
    private List<Station> stationList;
    private InterstitialAd interstitialAd;
    private AdView adView, adView2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        mActivity = this;


        // Must run before initGUI and getData, both of which read tv; a missing or non-TV extra
        // fails there.
        tv = (TV) getIntent().getSerializableExtra("stations");
        initGUI();
        initEvent();
        initAd();
        getData();
    }

    /**
     * The result never comes back as a value: onResponseListener only learns success or failure,
     * and displayData then reads the data held by DataManager.
     */
    private void getData() {

        infoView.showLoading();


        DataManager.getInstance(mActivity).getTvs(tv.getId(), onResponseListener);
    }


    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            // Any false result shows the same "Empty!" text, whatever made the fetch fail.
            if (isSuccess) {
                infoView.hide();
                displayData();
            } else {
                infoView.showInfo("Empty!");

            }

        }
    };

    private void displayData() {

        stationList = DataManager.getInstance(mActivity).getChannelList();
        // A new layout manager and adapter are made on each success, so a repeated response
        // replaces the grid rather than adding to it.
        manager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new StationListAdapter(mActivity, null, stationList);
        recyclerView.setAdapter(adapter);


    }

    private void initGUI() {
        infoView = findViewById(R.id.info_view);
        btnBack = findViewById(R.id.btn_back);
        recyclerView = findViewById(R.id.recycler_view);
        txtMediaListTitle = findViewById(R.id.txt_media_list_title);
        txtMediaListTitle.setText(tv.getName());

        layoutAdBottom = findViewById(R.id.layout_ad_bottom);
        layoutAdTop = findViewById(R.id.layout_ad_top);
        // Selecting the title lets a marquee-style TextView scroll its text, when the layout sets
        // that ellipsize mode.
        txtMediaListTitle.setSelected(true);
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                onBackPressed();
            }
        }
    };


    @Override
    public void onBackPressed() {
        // The interstitial shows only for "fb" ads, once loaded, when the stored ad_count has
        // reached ad_frequency; the count is stored back as 0 first. Example: with ad_frequency 3,
        // ad_count 2 shows nothing, while ad_count 3 or more shows the ad and stores 0.
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_type").equalsIgnoreCase("fb")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded() && AppSharedPreferences.getConstant(mActivity).getInt("ad_count") >= AppSharedPreferences.getConstant(mActivity).getInt("ad_frequency")) {
                AppSharedPreferences.getConstant(mActivity).setInt("ad_count", 0);
                interstitialAd.show();
            }
        }
        // finish runs whether or not the ad was shown; the hold/exit pair replaces the default
        // closing transition.
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }


    private void initAd() {
        // Both holders are emptied so only the two new banners sit in them; both banners use the
        // same banner id from DataManager.
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_type").equalsIgnoreCase("fb")) {
            layoutAdBottom.removeAllViews();
            layoutAdTop.removeAllViews();

            adView = new AdView(mActivity, DataManager.getInstance(mActivity).getBanner(), AdSize.BANNER_HEIGHT_50);
            layoutAdTop.addView(adView);
            adView.loadAd();

            adView2 = new AdView(mActivity, DataManager.getInstance(mActivity).getBanner(), AdSize.BANNER_HEIGHT_50);
            layoutAdBottom.addView(adView2);
            adView2.loadAd();

            interstitialAd = new InterstitialAd(this, DataManager.getInstance(mActivity).getInterstitial());
            interstitialAd.loadAd();

        }
    }

    /**
     * The "fb" ads that initAd made are destroyed with the screen.
     */
    @Override
    protected void onDestroy() {
        // initAd sets adView only together with adView2 and interstitialAd, so checking adView
        // alone stands for all three.
        if (adView != null) {
            adView.destroy();
            adView2.destroy();
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Lets other code toggle the loading view; onCreate's own path calls showLoading() with no
     * argument.
     */
    public void showLoading(boolean isLoading) {
        infoView.showLoading(isLoading);
    }


}
