/*
 * Drives DataManager against the stub server through its listener callbacks, then checks what each
 * call leaves behind. Each request is started through call, which hands it a listener that records
 * the success flag and blocks until that flag arrives. Assertions on the manager's lists therefore
 * run only after the reply. The tests cover a refused key, the HTTP client's log output, movie
 * paging, the token that page loading supplies to video requests, live link resolution and
 * repeated group fetches.
 */
package com.talrelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talrelio.app.data.DataManager;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.Station;
import com.talrelio.app.utils.AppSharedPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** The rules and error paths of the service calls that the screens rest on. */
public class DataManagerTest extends AppTestBase {

    /**
     * Taken from getInstance with a fresh activity in setUp; the lists it keeps between calls are
     * what the later assertions read.
     */
    private DataManager data;

    @Before
    public void setUp() {
        data = DataManager.getInstance(Robolectric.buildActivity(Activity.class).create().get());
    }

    /**
     * result::set serves as the OnResponseListener, so the listener reports a single boolean.
     * waitFor polls until it is non-null, because returning earlier would unbox null.
     */
    private static boolean call(Consumer<OnResponseListener> request) {
        AtomicReference<Boolean> result = new AtomicReference<>();
        request.accept(result::set);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void wrongKeyIsRefusedAndSavesNoAdSettings() throws Exception {
        JSONObject keys = server.catalogue().getJSONObject("keys");
        // With the catalogue expecting a different key, getApp is refused; the finally restores
        // the usual value so later tests still get through.
        keys.put("apps", "rotated");
        try {
            assertFalse(call(data::getApp));
        } finally {
            keys.put("apps", "kh-access-7f3a91");
        }
        // A refused call must leave no types, no saved ad_type and a version of 0.
        assertTrue(data.getTypesList().isEmpty());
        assertNull(AppSharedPreferences.getConstant(app).getString("ad_type"));
        assertEquals(0, data.getVersion());
    }

    @Test
    public void serviceCallsWriteNoKeyToTheLog() {
        List<String> logged = new ArrayList<>();
        Handler capture = new Handler() {
            @Override
            public synchronized void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler gathers every message published to OkHttp's java.util.logging logger while
        // the call runs.
        Logger okhttp = Logger.getLogger("okhttp3.OkHttpClient");
        okhttp.addHandler(capture);
        try {
            assertTrue(call(data::getApp));
        } finally {
            okhttp.removeHandler(capture);
        }
        // Reading under the handler's lock matches the synchronized publish, since records may
        // arrive from the client's threads.
        synchronized (capture) {
            assertFalse(logged.toString().contains("kh-access-7f3a91"));
        }
    }

    @Test
    public void moviesComeByPageAndAPagePastTheEndFails() {
        // Page 2 holds three movies starting at m5. Page 3 lies past the end, so that call fails
        // and leaves the movie list empty rather than keeping page 2.
        assertTrue(call(l -> data.getMovies(l, 2)));
        assertEquals(3, data.getMovieList().size());
        assertEquals("m5", data.getMovieList().get(0).getId());
        assertFalse(call(l -> data.getMovies(l, 3)));
        assertTrue(data.getMovieList().isEmpty());
    }

    @Test
    public void videosNeedTheTokenThatPagesGave() {
        // Before getPages there is no token, so the video request fails; after it, the same page
        // id returns three videos.
        assertFalse(call(l -> data.getVideos(l, "501")));
        assertTrue(call(data::getPages));
        assertEquals(2, data.getPageList().size());
        assertTrue(call(l -> data.getVideos(l, "501")));
        assertEquals(3, data.getMovieList().size());
        // A video without a thumbnail keeps an empty logo.
        assertEquals("", data.getMovieList().get(2).getImage());
    }

    @Test
    public void aLiveLinkResolvesOnlyToJson() {
        Station live = new Station("mekong7", "", server.baseUrl() + "live/mekong7");
        // The live link is fetched, and the address named in its JSON reply becomes what getUrl()
        // returns.
        assertTrue(call(l -> data.getUrl(l, live)));
        assertEquals(server.baseUrl() + "streams/mekong7.m3u8", data.getUrl());

        // A body that is not JSON fails and keeps the address already resolved.
        Station notJson = new Station("x", "", server.baseUrl() + "streams/mekong7.m3u8");
        assertFalse(call(l -> data.getUrl(l, notJson)));
        assertEquals(server.baseUrl() + "streams/mekong7.m3u8", data.getUrl());
    }

    @Test
    public void groupsFetchedAgainAreListedOnce() {
        assertTrue(call(data::getPages));
        // Fetching the groups twice still yields three, so a repeat fetch does not append. The
        // unknown group id 999 succeeds with no channels.
        assertTrue(call(data::getInterTVs));
        assertTrue(call(data::getInterTVs));
        assertEquals(3, data.getTvList().size());
        assertEquals(2, data.getPageList().size());
        assertTrue(call(l -> data.getTvs("999", l)));
        assertTrue(data.getChannelList().isEmpty());
    }
}
