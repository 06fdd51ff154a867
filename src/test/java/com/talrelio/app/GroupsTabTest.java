/*
 * Exercises the third home tab and ChannelListActivity. The tab lists TV groups, each with a
 * nested row of channels. ChannelListActivity shows one group as a grid. The tab tests wait for
 * the home screen's three tab fragments, then lay out the outer and inner RecyclerViews so that
 * view holders exist to click, and read the results from the intents the home activity starts. The
 * channel list tests build the activity from a TV extra after the steps in channelList, then check
 * the grid, the request, the back button, ad teardown and the message shown when the service is
 * down.
 */
package com.talrelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.models.Station;
import com.talrelio.app.models.TV;
import com.talrelio.app.ui.home.activities.ChannelListActivity;
import com.talrelio.app.ui.home.activities.MainActivity;
import com.talrelio.app.ui.home.activities.TVPlayerActivity;
import com.talrelio.app.ui.viewholders.MovieViewHolder;
import com.talrelio.app.ui.viewholders.TVViewHolder;
import com.talrelio.app.utils.AppSharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** The TV groups tab and ChannelListActivity. */
public class GroupsTabTest extends AppTestBase {

    /**
     * The message the tab shows when its groups cannot be loaded, compared through contentEquals
     * against the TextView's CharSequence.
     */
    private static final String NO_DATA =
            "\u1798\u17b7\u1793\u1798\u17b6\u1793\u1791\u17b7\u1793\u17d2\u1793\u17d0\u1799\u1791\u17c1";

    private static Fragment groupsTab(MainActivity home) {
        // Tabs arrive asynchronously, so the fragment list is polled until all three exist; index
        // 2 is the groups tab.
        waitFor(() -> tabFragments(home).size() == 3);
        return tabFragments(home).get(2);
    }

    @Test
    public void groupsTabListsGroupsWithTheirChannels() {
        MainActivity home = startHome();
        RecyclerView rows = groupsTab(home).requireView().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null);
        // The stub catalogue has three groups; the first, with four channels, is checked in
        // detail.
        assertEquals(3, rows.getAdapter().getItemCount());

        // Laying out creates the view holders; without it findViewHolderForAdapterPosition returns
        // null.
        layOut(rows);
        TVViewHolder asia = (TVViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("អាស៊ី Asia", asia.txtStation.getText().toString());
        assertEquals(4, asia.recyclerView.getAdapter().getItemCount());

        // A channel plays as a live link.
        layOut(asia.recyclerView);
        ((MovieViewHolder) asia.recyclerView.findViewHolderForAdapterPosition(0)).layout.performClick();
        // getNextStartedActivity removes the intent it returns, so the See all click further down
        // is read on its own.
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(TVPlayerActivity.class.getName(), play.getComponent().getClassName());
        Station channel = (Station) play.getSerializableExtra("stations");
        // A group's channel goes to the player as a live link, not a media link, leaving the
        // stream address to be resolved there.
        assertFalse(channel.isMedia());
        assertEquals(server.baseUrl() + "live/asia-orchid", channel.getLink());

        asia.btnSeeAll.performClick();
        Intent all = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), all.getComponent().getClassName());
        // See all passes the whole group, and the channel list later requests its channels by this
        // id.
        assertEquals("101", ((TV) all.getSerializableExtra("stations")).getId());
    }

    @Test
    public void groupsTabFailureShowsTheKhmerMessage() throws Exception {
        JSONObject keys = server.catalogue().getJSONObject("keys");
        String key = keys.getString("inter_tv");
        // The finally puts the key back so later tests see a working groups call.
        keys.put("inter_tv", "rotated");
        try {
            TextView info = groupsTab(startHome()).requireView().findViewById(R.id.txt_info);
            // isShown also requires every ancestor to be visible, so the message must actually be
            // on screen.
            waitFor(() -> NO_DATA.contentEquals(info.getText()) && info.isShown());
        } finally {
            keys.put("inter_tv", key);
        }
    }

    private ActivityController<ChannelListActivity> channelList(String id) {
        // Reached from the home screen, where the live tab has fetched the live stations first:
        // that names the key of each station's stream address, and saves the ad settings.
        AtomicBoolean lives = new AtomicBoolean();
        DataManager.getInstance(Robolectric.buildActivity(Activity.class).create().get())
                .getLives(ok -> lives.set(true));
        waitFor(lives::get);
        // With ad_type set to fb, the ad slots hold Facebook AdView banners, which the teardown
        // checks cast to.
        AppSharedPreferences.getConstant(app).setString("ad_type", "fb");
        Intent intent = new Intent(app, ChannelListActivity.class)
                .putExtra("stations", new TV(id, "អាស៊ី Asia", new ArrayList<>()));
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(ChannelListActivity.class, intent).setup();
    }

    @Test
    public void channelListShowsTheGroupInAThreeColumnGrid() {
        ActivityController<ChannelListActivity> controller = channelList("101");
        ChannelListActivity activity = controller.get();
        assertEquals("អាស៊ី Asia",
                ((TextView) activity.findViewById(R.id.txt_media_list_title)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter() != null);
        // Group 101 has four channels, laid three to a row.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The group id from the extra goes into the query string of the channel request.
        assertTrue(server.requests().contains("GET apis/tv/kh/tvs.php?id=101"));

        activity.findViewById(R.id.btn_back).performClick();
        // Back finishes the activity but does not destroy it, so the ads are still live until
        // controller.destroy().
        assertTrue(activity.isFinishing());

        // Leaving the screen destroys its two banners and its interstitial.
        AdView top = (AdView) ((ViewGroup) activity.findViewById(R.id.layout_ad_top)).getChildAt(0);
        AdView bottom =
                (AdView) ((ViewGroup) activity.findViewById(R.id.layout_ad_bottom)).getChildAt(0);
        // interstitialAd is private, hence the reflective read.
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        // Destroying through the controller runs onDestroy, which must invalidate each of the
        // three ads.
        controller.destroy();
        assertTrue(top.isAdInvalidated());
        assertTrue(bottom.isAdInvalidated());
        assertTrue(interstitial.isAdInvalidated());
    }

    @Test
    public void channelListSaysEmptyWhenTheServiceCannotBeReached() throws Exception {
        // With the service unreachable the channel list shows the plain Empty! text, unlike the
        // groups tab's message.
        whileServiceDown(() -> {
            ChannelListActivity activity = channelList("101").get();
            TextView info = activity.findViewById(R.id.txt_info);
            waitFor(() -> "Empty!".contentEquals(info.getText()) && info.isShown());
        });
    }
}
