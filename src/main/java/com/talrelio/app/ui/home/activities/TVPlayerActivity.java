package com.talrelio.app.ui.home.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.talrelio.app.R;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.databinding.ActivityTvPlayerBinding;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.Station;

/**
 * Plays the Station passed in the "stations" extra. A media station's link is a stream address
 * and plays as is; any other link is a live link, resolved to its stream address first.
 */
public class TVPlayerActivity extends BaseActivity {
    private ActivityTvPlayerBinding binding;
    private ExoPlayer player;
    private Station station;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTvPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mActivity = this;

        // Null when the extra is missing; isMedia below then throws.
        station = (Station) getIntent().getSerializableExtra("stations");

        // Built before either path, since play may run right away or later from the reply.
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);

        if (station.isMedia()) {
            play(station.getLink());
        } else {
            // The listener field is set at construction, so it is ready before onCreate runs.
            DataManager.getInstance(mActivity).getUrl(onResponseListener, station);
        }
    }

    /**
     * The live link resolves asynchronously, so the reply may come after the screen has gone and
     * the player was released; it is then ignored.
     */
    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean success) {
            if (player == null) {
                return;
            }
            if (success) {
                play(DataManager.getInstance(mActivity).getUrl());
            } else {
                Toast.makeText(mActivity, "Could not load the channel.", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    };

    /**
     * Replaces whatever item was set before and starts playback once prepared.
     */
    private void play(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
        // Loads the item; setPlayWhenReady then starts playback as soon as it can.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        // Detached before release, so the view never holds a released player.
        binding.playerView.setPlayer(null);
        player.release();
        // null tells a reply that comes later to do nothing.
        player = null;
        super.onDestroy();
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
