/*
 * Hosts MoviesFragment and PageListAdapter in a bare AppCompatActivity, and drives
 * WebPlayerActivity straight from an intent. setUp turns ad_status on before each test and builds
 * the host. The grid test checks which movies open the web player. The web player test checks the
 * embedded preview, the fullscreen video hand-off through the WebChromeClient, and the bars that
 * follow orientation. The page tests load pages first for their token, then check each row's
 * nested videos, and that a reused row ignores replies for the page it no longer shows.
 */
package com.talrelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrelio.app.adapters.PageListAdapter;
import com.talrelio.app.data.DataManager;
import com.talrelio.app.models.Movie;
import com.talrelio.app.models.Page;
import com.talrelio.app.models.Station;
import com.talrelio.app.models.Types;
import com.talrelio.app.ui.home.activities.TVPlayerActivity;
import com.talrelio.app.ui.home.activities.WebPlayerActivity;
import com.talrelio.app.ui.home.fragments.MoviesFragment;
import com.talrelio.app.ui.viewholders.MovieViewHolder;
import com.talrelio.app.ui.viewholders.PageViewHolder;
import com.talrelio.app.utils.AppSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The movies grid, the web player and the page rows with their videos. No home tab shows
 * MoviesFragment or PageListAdapter, so they are hosted here as a screen would host them.
 */
public class MoviesTest extends AppTestBase {

    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Set before the host is built, so any screen created in a test reads ad_status as 1.
        AppSharedPreferences.getConstant(app).setString("ad_status", "1");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void moviesGridShowsPageOneAndADriveMovieOpensTheWebPlayer() {
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MoviesFragment.newInstance(new Types("4", "Movies", "")))
                .commitNow();
        RecyclerView grid = host.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter() != null);
        // Page one of the movies holds four items, laid out two per row.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The fragment asks for page 1 as a POST with the page number in the query string.
        assertTrue(server.requests().contains("POST apis/home.php?page=1"));

        layOut(grid);
        // m2 is not a drive movie: nothing opens.
        ((MovieViewHolder) grid.findViewHolderForAdapterPosition(1)).layout.performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        ((MovieViewHolder) grid.findViewHolderForAdapterPosition(0)).layout.performClick();
        // m1 is a drive movie, so its click opens the web player with the movie as the extra.
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebPlayerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("m1", ((Movie) web.getSerializableExtra("movie")).getId());
    }

    @Test
    public void webPlayerShowsTheDrivePreviewAndGoesFullscreen() {
        // The second argument is the drive file id that appears in the preview address checked
        // below.
        Movie movie = new Movie("m1", "1Kx9mTqDrvA7bZc3LpWe5YhN2oRsUfGiV", "drive", null, "", "Film", null);
        Intent intent = new Intent(app, WebPlayerActivity.class).putExtra("movie", movie);
        ActivityController<WebPlayerActivity> controller =
                Robolectric.buildActivity(WebPlayerActivity.class, intent).setup();
        WebPlayerActivity activity = controller.get();
        WebView web = activity.findViewById(R.id.web_view);
        // The page is loaded as data, so the preview address is looked for as a src attribute in
        // the loaded HTML.
        assertTrue(shadowOf(web).getLastLoadData().data.contains(
                "src=\"https://drive.google.com/file/d/1Kx9mTqDrvA7bZc3LpWe5YhN2oRsUfGiV/preview\""));

        // The page's fullscreen video moves into videoLayout and back.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        ViewGroup videoLayout = activity.findViewById(R.id.videoLayout);
        View nonVideoLayout = activity.findViewById(R.id.nonVideoLayout);
        FrameLayout video = new FrameLayout(activity);
        video.addView(new View(activity));
        AtomicBoolean hidden = new AtomicBoolean();
        // onShowCustomView moves the view into videoLayout and hides the rest of the page.
        // onHideCustomView detaches it, restores both layouts and calls the callback passed here.
        chrome.onShowCustomView(video, () -> hidden.set(true));
        assertSame(videoLayout, video.getParent());
        assertEquals(View.VISIBLE, videoLayout.getVisibility());
        assertEquals(View.INVISIBLE, nonVideoLayout.getVisibility());
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(View.GONE, videoLayout.getVisibility());
        assertEquals(View.VISIBLE, nonVideoLayout.getVisibility());
        assertTrue(hidden.get());

        // Landscape hides the tool bar and the ads; portrait shows them again.
        int[] bars = {R.id.tool_bar, R.id.layout_ad_top, R.id.layout_ad_bottom};
        // Each configuration is copied from the current one, so only the orientation differs.
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange delivers the new orientation to the activity, which hides or shows
        // the tool bar and both ad slots.
        controller.configurationChange(land);
        for (int id : bars) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        Configuration portrait = new Configuration(land);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        for (int id : bars) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void pageRowsLoadTheirVideosWithThePagesTokenAndPlayThemAsMedia() {
        DataManager data = DataManager.getInstance(host);
        AtomicBoolean pages = new AtomicBoolean();
        // Pages load first because the video request each row makes depends on the token getPages
        // supplies.
        data.getPages(ok -> pages.set(ok));
        waitFor(pages::get);

        // The adapter goes into a linear RecyclerView set as the host's content, so its rows can
        // be laid out.
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        rows.setAdapter(new PageListAdapter(host, data.getPageList(), new Types("5", "Pages", "")));
        host.setContentView(rows);
        layOut(rows);
        PageViewHolder kitchen = (PageViewHolder) rows.findViewHolderForAdapterPosition(0);
        PageViewHolder travel = (PageViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals("Khmer Kitchen", kitchen.txtStation.getText().toString());
        // Each row fetches its own videos after binding, so both nested adapters are awaited.
        waitFor(() -> kitchen.recyclerView.getAdapter() != null
                && travel.recyclerView.getAdapter() != null);
        assertEquals(3, kitchen.recyclerView.getAdapter().getItemCount());
        assertEquals(2, travel.recyclerView.getAdapter().getItemCount());

        layOut(kitchen.recyclerView);
        ((MovieViewHolder) kitchen.recyclerView.findViewHolderForAdapterPosition(0)).layout.performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(TVPlayerActivity.class.getName(), play.getComponent().getClassName());
        Station video = (Station) play.getSerializableExtra("stations");
        // A page's videos are media links, played without resolving, unlike a group's channels.
        assertTrue(video.isMedia());
        assertEquals(server.baseUrl() + "streams/videos/v5011.m3u8", video.getLink());
    }

    @Test
    public void aRowBoundToAnotherPageDropsTheLateVideosOfItsEarlierPage() throws Exception {
        DataManager data = DataManager.getInstance(host);
        AtomicBoolean pages = new AtomicBoolean();
        data.getPages(ok -> pages.set(ok));
        waitFor(pages::get);

        // The row is recycled for a page whose videos do not come, before its first page's arrive.
        List<Page> rows = Arrays.asList(data.getPageList().get(0), new Page("599", "Gone", ""));
        // Row 0 is the first real page; row 1 has an id for which no videos come back.
        PageListAdapter adapter = new PageListAdapter(host, rows, new Types("5", "Pages", ""));
        // Binding the same holder to position 0 and then to position 1 reuses it as scrolling
        // would, before any reply for the first page has been handled.
        PageViewHolder row = adapter.createViewHolder(new LinearLayout(host), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);

        // The shared Retrofit instance is read from a private static field to reach the OkHttp
        // dispatcher behind it.
        Retrofit client = ReflectionHelpers.getStaticField(
                Class.forName("com.talrelio.app.network.RetrofitClient"), "mXYZInstance");
        Dispatcher calls = ((OkHttpClient) client.callFactory()).dispatcher();
        // An empty dispatcher means every reply, including the late one for page 0, has come back.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        assertEquals("Gone", row.txtStation.getText().toString());
        // The late reply for the first page must not fill the row that now shows Gone.
        assertNull(row.recyclerView.getAdapter());
    }
}
