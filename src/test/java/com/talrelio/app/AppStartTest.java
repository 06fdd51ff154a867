/*
 * Two Robolectric checks on a fresh start: the Remote Config values the application provides, and
 * what MainActivity does when the store did not install the app. The second reads the server's
 * settings-request count before and after launch to show the alert comes without any fetch. It
 * then taps OK and expects a market intent and a finishing activity.
 */
package com.talrelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talrelio.app.ui.home.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The application's start and the store-install check. */
public class AppStartTest extends AppTestBase {

    @Test
    public void applicationSetsUpRemoteConfigDefaults() {
        assertTrue(app instanceof MyApplication);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        assertEquals("kh-access-7f3a91", config.getString("access_kh_key"));
        assertEquals("kh-auth-52c0d4", config.getString("auth_kh_key"));
        assertEquals("stream", config.getString("data_kh_key"));
        assertEquals("", config.getString("no_such_key"));
    }

    @Test
    public void launcherInstalledByHandShowsStoreAlertAndFetchesNothing() {
        long before = settingsRequests();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();

        AlertDialog alert = waitForAlert();
        assertEquals("Please Install From PlayStore!", titleOf(alert));
        // An unchanged count means MainActivity made no settings POST.
        assertEquals(before, settingsRequests());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the started activity is recorded before it is read.
        idle();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("market://details?id=com.talrelio.app", store.getDataString());
        assertTrue(controller.get().isFinishing());
    }

    /**
     * Package-private and static, so other tests in this package can call it.
     */
    static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }
}
