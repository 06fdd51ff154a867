package com.talrelio.app.ui.home.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrelio.app.R;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.databinding.ActivityChannelBinding;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.Station;

/**
 * Detail screen of the Station passed in the "stations" extra: logo, name and description, with a
 * button that opens the player.
 */
public class ChannelActivity extends BaseActivity {
    private ActivityChannelBinding binding;
    private Station station;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChannelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before initGUI and initEvent, which load the logo and open screens through
        // mActivity.
        mActivity = this;

        // A missing or non-Station extra fails in initGUI.
        station = (Station) getIntent().getSerializableExtra("stations");
        initGUI();
        initEvent();
    }

    private void initGUI() {
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.ic_holder)
                .error(R.drawable.ic_holder);

        // Throws in trim() if the image is null; stations built without a logo hold "".
        Glide.with(mActivity)
                .setDefaultRequestOptions(requestOptions)
                .load(station.getImage().trim())
                .into(binding.imgLogo);

        binding.txtName.setText(station.getName());
        // content is null unless setContent was called; setText then shows nothing.
        binding.txtInfo.setText(station.getContent());
        binding.toolBars.txtMediaListTitle.setText(station.getName());
        // A marquee-ellipsized TextView scrolls only while selected, so a long title can run.
        binding.toolBars.txtMediaListTitle.setSelected(true);
    }

    private void initEvent() {
        binding.toolBars.btnBack.setOnClickListener(onClickListener);
        binding.btnWatchLive.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both checks run, but a view can be only one of the two.
            if (v == binding.toolBars.btnBack) {
                onBackPressed();
            }
            if (v == binding.btnWatchLive) {
                watchLive();
            }
        }
    };

    /**
     * A station with a token link first posts its token there; the reply is the stream address,
     * which the player plays as is. Any other station goes to the player as a live link, which
     * the player resolves itself.
     */
    private void watchLive() {
        // isEmpty counts both null and "" as no token link.
        if (!TextUtils.isEmpty(station.getToken_link())) {
            DataManager.getInstance(mActivity).getUrl(station.getToken_link(), station.getToken(),
                    new OnResponseListener() {
                        @Override
                        public void onResponded(boolean success) {
                            if (success) {
                                // Only id, name and the stream address go to the player; token,
                                // content and logo are left behind.
                                Station media = new Station(station.getId(), station.getName(),
                                        DataManager.getInstance(mActivity).getStreamUrl());
                                // true makes the player play this address without resolving it
                                // again.
                                media.setMedia(true);
                                openPlayer(media);
                            } else {
                                Toast.makeText(mActivity, "Could not load the stream.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            // getLink is the station's url.
            Station live = new Station(station.getId(), station.getName(), station.getLink());
            // false makes the player resolve the link first.
            live.setMedia(false);
            openPlayer(live);
        }
    }

    private void openPlayer(Station stations) {
        Intent intent = new Intent(mActivity, TVPlayerActivity.class);
        // The key must match the one TVPlayerActivity reads.
        intent.putExtra("stations", stations);
        mActivity.startActivity(intent);
        // Enter/hold pair; onBackPressed uses the reverse, hold/exit.
        mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
    }

    /**
     * Finishes with the hold/exit animation pair, like the other detail screens.
     */
    @Override
    public void onBackPressed() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }
}
