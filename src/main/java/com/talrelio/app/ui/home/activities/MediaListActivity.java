/*
 * Shows a titled list screen for one station. onCreate reads the "stations", "types" and "is_live"
 * extras, puts a StationsFragment built from the types value into the content container, and binds
 * the back and player buttons. Back finishes with the hold/exit transition, and initAd is called
 * only when the stored ad_status is "1".
 */
package com.talrelio.app.ui.home.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talrelio.app.R;
import com.talrelio.app.models.Station;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.home.fragments.StationsFragment;
import com.talrelio.app.ui.views.KHBTextView;
import com.talrelio.app.ui.views.KHMoulTextView;
import com.talrelio.app.ui.views.KHTextView;
import com.talrelio.app.utils.AppSharedPreferences;
import com.talrelio.app.utils.AppUtil;

public class MediaListActivity extends BaseActivity {
    private String TAG = getClass().getSimpleName();

    private ImageView btnBack;
    private KHMoulTextView txtMediaListTitle;

    private ImageView imgStation;
    private KHBTextView txtName;
    private KHTextView txtPlayerTitle;
    private LinearLayout buttons;
    private ImageButton btnPrevious, btnNext, btnPlay;

    private Station station;
    private boolean isLiveStations;
    private Types types;
    private LinearLayout layoutPlayer, layoutBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);
        mActivity = this;
        // The station extra is needed before initGUI, which reads its name; a missing or wrongly
        // typed extra fails there.
        station = (Station) getIntent().getSerializableExtra("stations");
        types = (Types) getIntent().getSerializableExtra("types");
        // Defaults to false when the extra is absent.
        isLiveStations = getIntent().getBooleanExtra("is_live", false);
        initGUI();
        initEvent();
        // Only the exact string "1" turns ads on; any other value skips initAd.
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")) {
            initAd();
        }
    }

    private void initGUI() {
        btnBack = findViewById(R.id.btn_back);
        txtMediaListTitle = findViewById(R.id.txt_media_list_title);
        txtMediaListTitle.setText(station.getName());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment already sits in the content container, so running this
        // again does not stack pages; commit schedules the change rather than running it at once.
        transaction.replace(R.id.content, StationsFragment.newInstance(types));
        transaction.commit();
        AppUtil.showLog(TAG, station.getName());

        layoutBottom = findViewById(R.id.layout_bottom);
        layoutPlayer = findViewById(R.id.layout_player);
        imgStation = findViewById(R.id.img_station);
        txtName = findViewById(R.id.txt_name);
        txtPlayerTitle = findViewById(R.id.txt_player_title);
        buttons = findViewById(R.id.buttons);
        btnPrevious = findViewById(R.id.img_prev);
        btnPlay = findViewById(R.id.img_play);
        btnNext = findViewById(R.id.img_next);
        txtMediaListTitle.setSelected(true);
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);

        btnPrevious.setOnClickListener(onClickListener);
        btnPlay.setOnClickListener(onClickListener);
        btnNext.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The back button goes through onBackPressed so both ways back share the same exit
            // animation.
            if (v == btnBack) {
                onBackPressed();
            }
        }
    };


    @Override
    public void onBackPressed() {
        // The hold/exit animations are set right after finish, replacing the default closing
        // transition.
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }


    private void initAd() {

    }


}
