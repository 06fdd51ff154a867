/*
 * Drives the stations tab and MediaListActivity under Robolectric against the local news server.
 * The tests wait for the lists to load, then read the adapter's private stationList by reflection
 * to check row order, ad rows and view types. They also click a row to check the ChannelActivity
 * intent, and call the SwipeRefreshLayout's private listener to refresh. The server's shared
 * catalogue is changed so that one fetch fails, and it is put back afterwards.
 */
package com.talrelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.startapp.sdk.ads.banner.banner3d.Banner3D;
import com.talrelio.app.models.Station;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.home.activities.ChannelActivity;
import com.talrelio.app.ui.home.activities.MainActivity;
import com.talrelio.app.ui.home.activities.MediaListActivity;
import com.talrelio.app.ui.home.fragments.StationsFragment;
import com.talrelio.app.ui.viewholders.AdViewHolder;
import com.talrelio.app.ui.viewholders.StationViewHolder;
import com.talrelio.app.utils.AppSharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The stations tab (live and CCTV) and MediaListActivity, which hosts it. */
public class StationsTabTest extends AppTestBase {

    /**
     * The adapter is read only after it is set, so callers never look at rows that have not loaded
     * yet.
     */
    private static RecyclerView loadedList(Fragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static List<Station> rows(RecyclerView list) {
        // Reads the private field by its name, so renaming stationList in the adapter breaks this
        // lookup at run time, not at compile time.
        return ReflectionHelpers.getField(list.getAdapter(), "stationList");
    }

    @Test
    public void liveTabListsStationsWithAdRowsAndOpensOne() {
        MainActivity home = startHome();
        waitFor(() -> tabFragments(home).size() == 3);
        Fragment live = tabFragments(home).get(0);
        RecyclerView list = loadedList(live);

        // 14 stations, with an ad row after the 3rd (rectangle), 6th (banner) and 12th (rectangle).
        List<Station> rows = rows(list);
        // The 14 stations plus 3 ad rows make 17. The ads land at index 3 (after stations 0–2), at
        // 7 (after stations 4–6), and at 14 (after stations 8–13).
        assertEquals(17, rows.size());
        assertEquals("មេគង្គ ៧", rows.get(0).getName());
        for (int i = 0; i < rows.size(); i++) {
            boolean ad = i == 3 || i == 7 || i == 14;
            assertEquals("row " + i, ad, rows.get(i).isAd());
            // View type 0 marks an ad row and view type 1 marks a station row.
            assertEquals(ad ? 0 : 1, list.getAdapter().getItemViewType(i));
        }
        assertTrue(rows.get(3).isRec());
        assertFalse(rows.get(7).isRec());
        assertTrue(rows.get(14).isRec());

        // No Audience Network banner is served, so StartApp fills the slot.
        LinearLayout top = live.requireView().findViewById(R.id.layout_ad_top);
        assertTrue(top.getChildAt(0) instanceof Banner3D);

        // RecyclerView creates view holders only during layout, so without this step
        // findViewHolderForAdapterPosition returns null.
        layOut(list);
        ((StationViewHolder) list.findViewHolderForAdapterPosition(1)).layout.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), next.getComponent().getClassName());
        Station opened = (Station) next.getSerializableExtra("stations");
        assertEquals("tonle-news", opened.getId());
        assertEquals(server.baseUrl() + "live/tonle-news", opened.getUrl());

        // An ad holder bound again, as when it is recycled for another ad row, shows one ad.
        AdViewHolder ad = (AdViewHolder) list.findViewHolderForAdapterPosition(3);
        // Rebinding the holder to row 7 checks that each bind replaces the ad view instead of
        // adding a second one.
        list.getAdapter().bindViewHolder(ad, 7);
        assertEquals(1, ad.layout.getChildCount());

        // The CCTV tab (type 2) lists the cameras instead.
        List<Station> cams = rows(loadedList(tabFragments(home).get(1)));
        assertEquals(5, cams.size());
        assertEquals("cam-riverfront", cams.get(0).getId());
        assertTrue(cams.get(3).isAd());
    }

    @Test
    public void pullToRefreshFetchesAgainAndAFailureSaysNoData() throws Exception {
        MainActivity home = startHome();
        waitFor(() -> tabFragments(home).size() == 3);
        Fragment live = tabFragments(home).get(0);
        RecyclerView list = loadedList(live);
        RecyclerView.Adapter<?> first = list.getAdapter();
        SwipeRefreshLayout refresh = live.requireView().findViewById(R.id.refresh_layout);
        // This listener is a private field. Calling onRefresh directly skips the swipe gesture but
        // runs the same refresh code.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(refresh, "mListener");

        pull.onRefresh();
        // A finished refresh installs a new adapter, so a change of identity shows that the fetch
        // completed.
        waitFor(() -> list.getAdapter() != first);
        assertEquals(17, rows(list).size());

        JSONObject keys = server.catalogue().getJSONObject("keys");
        String key = keys.getString("lives");
        // NewsServer.keyOk compares the key the app sends with this entry. After the change,
        // tvs.php answers status 0 for the app's key.
        keys.put("lives", "rotated");
        try {
            pull.onRefresh();
            // Only a new fetch, which the stand-in now refuses, can show "No Data" here.
            TextView info = live.requireView().findViewById(R.id.txt_info);
            waitFor(() -> "No Data".contentEquals(info.getText()) && info.isShown());
            assertFalse(refresh.isRefreshing());
        } finally {
            // The catalogue is shared server state, so the key is restored even when an assertion
            // above fails.
            keys.put("lives", key);
        }
    }

    @Test
    public void mediaListShowsTheStationsOfItsTypeUnderTheGivenTitle() {
        AppSharedPreferences.getConstant(app).setString("ad_status", "0");
        Intent intent = new Intent(app, MediaListActivity.class)
                .putExtra("types", new Types("1", "Live", ""))
                .putExtra("stations", new Station("x", "ផ្សាយផ្ទាល់", ""));
        // setup() takes the activity through create, start and resume, so its views and fragment
        // exist before the checks.
        MediaListActivity activity =
                Robolectric.buildActivity(MediaListActivity.class, intent).setup().get();

        assertEquals("ផ្សាយផ្ទាល់",
                ((TextView) activity.findViewById(R.id.txt_media_list_title)).getText().toString());
        Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(content instanceof StationsFragment);
        // Type "1" yields the same 17-row list as the home screen's live tab.
        assertEquals(17, rows(loadedList(content)).size());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
