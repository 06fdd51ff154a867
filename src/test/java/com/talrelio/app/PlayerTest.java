/*
 * Follows a station from the live stations list through ChannelActivity to TVPlayerActivity and
 * its ExoPlayer. liveStation loads the live stations and picks one by id. watchLive opens the
 * station page, checks its texts, taps Watch live and returns the player intent. Token stations
 * are resolved on the station page into media links. Other stations reach the player as live links
 * it resolves itself, and a failed resolve ends in a toast with no media item.
 */
package com.talrelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.models.Station;
import com.talrelio.app.ui.home.activities.ChannelActivity;
import com.talrelio.app.ui.home.activities.TVPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

/** The station page and the stream player. */
public class PlayerTest extends AppTestBase {

    /** A live station as the stations tab received it. */
    private Station liveStation(String id) {
        // done is set on any reply, since the lambda ignores ok, so the station list is read
        // whatever the outcome.
        AtomicBoolean done = new AtomicBoolean();
        DataManager data =
                DataManager.getInstance(Robolectric.buildActivity(Activity.class).create().get());
        data.getLives(ok -> done.set(true));
        waitFor(done::get);
        // get() throws if the id is not among the received stations, failing the test at once.
        return data.getStationList().stream().filter(s -> s.getId().equals(id)).findFirst().get();
    }

    /** Opens the station page, taps Watch live and returns the player screen's intent. */
    private Intent watchLive(Station station) {
        Intent intent = new Intent(app, ChannelActivity.class).putExtra("stations", station);
        ChannelActivity page = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        assertEquals(station.getName(), text(page, R.id.txt_name));
        assertEquals(station.getContent(), text(page, R.id.txt_info));
        assertEquals(station.getName(), text(page, R.id.txt_media_list_title));

        page.findViewById(R.id.btn_watch_live).performClick();
        // The tap may first make a request, so the intent is polled with peek, which leaves it for
        // getNextStartedActivity to take.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(TVPlayerActivity.class.getName(), play.getComponent().getClassName());
        return play;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Player player(ActivityController<TVPlayerActivity> controller) {
        // The player is the one the activity attached to its PlayerView.
        return ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer();
    }

    private static String playing(Player player) {
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void tokenStationPostsItsTokenAndPlaysTheReplyAsMedia() {
        Station naga = liveStation("naga-plus");
        Intent play = watchLive(naga);
        // The token station posts to token/<id>, and the address in the reply becomes the media
        // link.
        assertTrue(server.requests().contains("POST token/naga-plus"));
        Station media = (Station) play.getSerializableExtra("stations");
        assertTrue(media.isMedia());
        assertEquals(server.baseUrl() + "streams/naga-plus.m3u8", media.getLink());

        // Requests are counted before the player opens, so only those made afterwards are scanned.
        int before = server.requests().size();
        ActivityController<TVPlayerActivity> controller =
                Robolectric.buildActivity(TVPlayerActivity.class, play).setup();
        Player player = player(controller);
        assertEquals(media.getLink(), playing(player));
        assertTrue(player.getPlayWhenReady());
        // A media link plays as is: nothing is resolved first.
        assertFalse(server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.startsWith("GET live/")));

        // Running the lifecycle through to destroy must release the player; its private
        // playerReleased flag is read to check.
        controller.pause().stop().destroy();
        assertTrue((Boolean) ReflectionHelpers.getField(player, "playerReleased"));
    }

    @Test
    public void otherStationOpensAsALiveLinkThatThePlayerResolves() {
        Intent play = watchLive(liveStation("mekong7"));
        Station live = (Station) play.getSerializableExtra("stations");
        // mekong7 has no token, so the station page passes its live link unchanged.
        assertFalse(live.isMedia());
        assertEquals(server.baseUrl() + "live/mekong7", live.getLink());

        Player player = player(Robolectric.buildActivity(TVPlayerActivity.class, play).setup());
        // The player resolves the live link before setting a media item, so the item is awaited.
        waitFor(() -> player.getCurrentMediaItem() != null);
        assertEquals(server.baseUrl() + "streams/mekong7.m3u8", playing(player));
        assertTrue(server.requests().contains("GET live/mekong7"));
    }

    @Test
    public void failedResolveSaysSoOnScreen() {
        // Built here rather than taken from the stations list, with a live link that the test
        // expects to fail to resolve.
        Station gone = new Station("gone", "Gone", server.baseUrl() + "live/gone");
        Intent play = new Intent(app, TVPlayerActivity.class).putExtra("stations", gone);
        Player player = player(Robolectric.buildActivity(TVPlayerActivity.class, play).setup());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not load the channel.", ShadowToast.getTextOfLatestToast());
        // When resolving fails, no media item is set.
        assertEquals(null, player.getCurrentMediaItem());
    }
}
