/*
 * Runs the main tabbed screen. After binding views it checks which package installed the app: for
 * any installer outside the two accepted store packages it shows an alert that leads to the store
 * page; otherwise it fetches and activates Firebase Remote Config and, when that succeeds and the
 * device is online, loads app data through DataManager. The data response fills typesList, checks
 * for a newer version and builds one ViewPager page and tab per Types entry; a failed response
 * builds the pager from an empty list. The menu button loads and shows a full-screen interstitial,
 * and back must be pressed twice within one second to exit.
 */
package com.talrelio.app.ui.home.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talrelio.app.BuildConfig;
import com.talrelio.app.R;
import com.talrelio.app.adapters.MainPagerAdapter;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.interfaces.OnItemClickListener;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.views.InfoView;
import com.talrelio.app.ui.views.KHBTextView;
import com.talrelio.app.ui.views.KHMoulTextView;
import com.talrelio.app.ui.views.KHTextView;
import com.talrelio.app.utils.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {
    private String TAG = getClass().getSimpleName();
    private ImageView btnMenu, btnSearch;
    private KHMoulTextView txtTitle;
    private ViewPager viewPager;
    private MainPagerAdapter adapter;
    private TabLayout tabLayout;
    private DrawerLayout drawerLayout;
    private LinearLayout layoutPlayer, layoutBottom;
    private ImageView imgStation;
    private KHBTextView txtName;
    private KHTextView txtPlayerTitle;
    private LinearLayout buttons;
    private ImageButton btnPrevious, btnNext, btnPlay;
    private InfoView infoView;
    private InterstitialAd interstitialAd;
    /**
     * Starts empty and is replaced whole on each response, never merged; initPage reads it for
     * both the pages and the tab layout.
     */
    private List<Types> typesList = new ArrayList<>();
    /**
     * Set by a first back press and cleared by a task posted for one second later; a second press
     * while it is set exits.
     */
    private boolean backPressedToExitOnce = false;
    /**
     * Kept so a new message can reuse a toast that is still showing instead of stacking new ones;
     * it is cancelled in onPause.
     */
    private Toast toast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mActivity = this;
        initGUI();
        initEvent();
        // The remote config fetch starts only for store installs; otherwise forceStore's alert is
        // shown and no data is loaded.
        if (checkInstaller()) {
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {

                    // A failed fetch is handled like being offline: both lead to noInternet, whose
                    // alert button closes this activity.
                    if (task.isSuccessful()) {
                        if (AppUtil.isConnected(mActivity)) {
                            infoView.showLoading();
                            getData(true);

                        } else {
                            noInternet();
                        }
                    } else {
                        noInternet();
                    }
                }
            });
        } else
            forceStore();

    }

    private void noInternet() {
        // The alert's only action finishes this activity, so without a connection the screen does
        // not go on to load data.
        AppUtil.showAlert(mActivity, "No Internet!", "The device is not connected to the internet\nKhmer TV cannot get any data.", new OnItemClickListener() {
            @Override
            public void OnItemClicked(Object obj, Object view) {
                mActivity.finish();
            }
        });
    }

    /**
     * show_status is passed to the info view's loading call; the only call here passes true.
     */
    private void getData(boolean show_status) {
        infoView.showLoading(show_status);
        DataManager.getInstance(mActivity).getApp(new OnResponseListener() {
            @Override
            public void onResponded(boolean isSuccess) {
                // The loading view is hidden and initPage runs on both outcomes, so the pager is
                // built even after a failed request.
                infoView.hide();
                if (isSuccess) {
                    // checkVersion runs only after a successful response, comparing against the
                    // version DataManager then holds.
                    typesList = DataManager.getInstance(mActivity).getTypesList();
                    checkVersion();
                } else
                    typesList = new ArrayList<>();
                initPage();
            }
        });
    }

    private void initGUI() {
        drawerLayout = findViewById(R.id.drawer);
        btnMenu = findViewById(R.id.btn_menu);
        txtTitle = findViewById(R.id.txt_title);
        btnSearch = findViewById(R.id.btn_search);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        infoView = findViewById(R.id.info_view);
        layoutBottom = findViewById(R.id.layout_bottom);
        layoutPlayer = findViewById(R.id.layout_player);
        imgStation = findViewById(R.id.img_station);
        txtName = findViewById(R.id.txt_name);
        txtPlayerTitle = findViewById(R.id.txt_player_title);
        buttons = findViewById(R.id.buttons);
        btnPrevious = findViewById(R.id.img_prev);
        btnPlay = findViewById(R.id.img_play);
        btnNext = findViewById(R.id.img_next);

    }

    private void initEvent() {
        btnMenu.setOnClickListener(onClickListener);
        btnPrevious.setOnClickListener(onClickListener);
        btnPlay.setOnClickListener(onClickListener);
        btnNext.setOnClickListener(onClickListener);
    }

    /**
     * One shared listener compares the clicked view by identity against each bound button.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnMenu) {
                openAd();
            }
            if (v == btnPrevious) {

            }
            if (v == btnPlay) {

            }
            if (v == btnNext) {

            }
        }
    };

    /**
     * Each call destroys and replaces interstitialAd, so onAdLoaded shows the most recent request.
     */
    private void openAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Unlike the channel screen, this uses getFullScreenAd, and the listener is attached
        // through the load config so onAdLoaded can show the ad.
        interstitialAd = new InterstitialAd(this, DataManager.getInstance(mActivity).getFullScreenAd());
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }

    private void initPage() {
        try {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
            // state; the others stop at started.
            adapter = new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, typesList);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            // Keeping every page alive avoids rebuilding pages when switching tabs; with an empty
            // list the limit passed is 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(typesList.size());
            viewPager.setCurrentItem(0);
            // Tab bar by count: one type hides the bar, zero to three otherwise use fixed tabs,
            // and four or more scroll. Example: 5 types gives MODE_SCROLLABLE; 2 types gives
            // MODE_FIXED.
            if (typesList.size() == 1) {
                tabLayout.setVisibility(View.GONE);
            } else if (typesList.size() <= 3) {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        } catch (Exception e) {
            AppUtil.showLog(TAG, e.toString());
        }
    }


    @Override
    protected void onResume() {

        super.onResume();

    }

    private InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(Ad ad) {
            // The ad argument is not used; show acts on the interstitialAd field, which openAd has
            // pointed at the latest request.
            interstitialAd.show();
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };


    /**
     * Reports presence by whether getPackageInfo succeeds; NameNotFoundException means the package
     * is not installed.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {


        if (backPressedToExitOnce) {
            // System.exit ends the whole process rather than finishing only this activity.
            System.exit(0);
        } else {
            this.backPressedToExitOnce = true;
            showToast("Press again to exit");
            // The reset runs on this thread's looper one second later. Example: presses at 0 ms
            // and 600 ms exit; presses at 0 ms and 1200 ms show the hint twice and do not exit.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedToExitOnce = false;
                }
            }, 1000);
        }
    }

    private void showToast(String message) {
        if (this.toast == null) {
            // Create toast if found null, it would he the case of first call only
            this.toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else if (this.toast.getView() == null) {
            // Toast not showing, so create new one
            this.toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            // Updating toast message is showing
            this.toast.setText(message);
        }
        // Showing toast finally
        this.toast.show();
    }

    @Override
    protected void onDestroy() {
        // openAd may never have run, so the field can still be null.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    private void killToast() {
        if (this.toast != null) {
            this.toast.cancel();
        }
    }

    @Override
    protected void onPause() {
        // Cancelling here keeps the exit hint from staying on screen over whatever comes next.
        killToast();
        super.onPause();
    }


    private void checkVersion() {
        // Any remote version higher than this build's version code opens a blocking alert that
        // leads to the store.
        if (BuildConfig.VERSION_CODE < DataManager.getInstance(mActivity).getVersion()) {
            AppUtil.showAlert(mActivity, "New Version Available!", "Please update app to the latest version to get it work properly.", new OnItemClickListener() {
                @Override
                public void OnItemClicked(Object obj, Object view) {
                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // The market: scheme opens an installed store app; if starting it throws,
                        // the same page opens as a web link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    // finishAffinity closes this task's activities once the store is opened, so
                    // the outdated build is not left running behind it.
                    finishAffinity();
                }
            });
        }
    }

    private boolean checkInstaller() {
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // A list with valid installers package name
        // The package name of the app that has installed your app
        final String installer = getPackageManager().getInstallerPackageName(getPackageName());
        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer);
    }

    private void forceStore() {
        // Same store redirect as checkVersion's alert: the market link with a web fallback, then
        // finishAffinity closes the task.
        AppUtil.showAlert(mActivity, "Please Install From PlayStore!", "Please update app to the latest version to get it work properly.", new OnItemClickListener() {
            @Override
            public void OnItemClicked(Object obj, Object view) {
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                finishAffinity();
            }
        });
    }

}
