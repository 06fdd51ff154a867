/*
 * Covers MainActivity from start to exit. It checks how the service settings become tabs and saved
 * ad preferences, the no-network and update dialogs and what their buttons do, and the menu
 * button's interstitial. It also checks the double back press that ends the process. Tests that
 * change the stub catalogue put the value back in finally, so other tests see the usual settings.
 * An ExitTrap is opened around the second back press so that System.exit surfaces as an exception
 * the test can inspect.
 */
package com.talrelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrelio.app.ui.home.activities.MainActivity;
import com.talrelio.app.ui.home.fragments.PagesFragment;
import com.talrelio.app.ui.home.fragments.StationsFragment;
import com.talrelio.app.utils.AppSharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The home screen, its menu button and its back button. */
public class HomeTest extends AppTestBase {

    @Test
    public void storeInstallShowsTabsFromTheServiceTypes() {
        MainActivity activity = startHome();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tabs appear only after the settings reply, so the count is polled: two station tabs and
        // one pages tab make three.
        waitFor(() -> tabs.getTabCount() == 3);

        assertEquals("ផ្សាយផ្ទាល់", tabs.getTabAt(0).getText().toString());
        assertEquals("CCTV", tabs.getTabAt(1).getText().toString());
        assertEquals(TabLayout.MODE_FIXED, tabs.getTabMode());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        List<Fragment> fragments = tabFragments(activity);
        assertEquals(3, fragments.size());
        assertTrue(fragments.get(0) instanceof StationsFragment);
        assertTrue(fragments.get(1) instanceof StationsFragment);
        assertTrue(fragments.get(2) instanceof PagesFragment);
        // The pager starts on the first tab.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        // The settings reply is saved into preferences: frequency 3, type fb and status 1.
        AppSharedPreferences prefs = AppSharedPreferences.getConstant(app);
        assertEquals(3, prefs.getInt("ad_frequency"));
        assertEquals("fb", prefs.getString("ad_type"));
        assertEquals("1", prefs.getString("ad_status"));
        // With the catalogue's usual version of 4 no update dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineShowsNoInternetAndClosesTheScreen() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        long before = settingsRequests();
        MainActivity activity = startHome();

        AlertDialog alert = waitForAlert();
        assertEquals("No Internet!", titleOf(alert));
        // The unchanged request count shows that no settings call is made while offline.
        assertEquals(before, settingsRequests());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionAsksToUpdateFromTheStore() throws Exception {
        JSONObject settings = server.catalogue().getJSONObject("settings");
        // Raising the served version from 4 to 6 brings up the update dialog; the finally restores
        // 4.
        settings.put("version", 6);
        try {
            MainActivity activity = startHome();
            AlertDialog alert = waitForAlert();
            assertEquals("New Version Available!", titleOf(alert));
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // The update button opens the store page for the app's own package through a market
            // URI, then the screen finishes.
            assertEquals("market://details?id=com.talrelio.app",
                    shadowOf(activity).getNextStartedActivity().getDataString());
            assertTrue(activity.isFinishing());
        } finally {
            settings.put("version", 4);
        }
    }

    @Test
    public void menuRequestsAnInterstitialAndBackTwiceExits() {
        MainActivity activity = startHome();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 3);

        // No interstitial exists until the menu button is pressed; the field is private, so it is
        // read by reflection.
        assertNull(ReflectionHelpers.getField(activity, "interstitialAd"));
        activity.findViewById(R.id.btn_menu).performClick();
        assertNotNull(ReflectionHelpers.getField(activity, "interstitialAd"));

        activity.onBackPressed();
        // The first press only shows a toast and keeps the screen open.
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press within a second ends the process: System.exit(0).
        ExitTrap trap = new ExitTrap();
        try {
            // The Exit thrown by checkExit unwinds out of onBackPressed. exited is checked after
            // the try, so the test fails if exit is never called, since then no catch runs.
            activity.onBackPressed();
        } catch (ExitTrap.Exit e) {
            assertEquals(0, e.status);
        } finally {
            trap.close();
        }
        assertTrue(trap.exited);
    }
}
