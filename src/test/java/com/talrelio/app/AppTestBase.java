package com.talrelio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrelio.app.data.DataManager;
import com.talrelio.app.ui.home.activities.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import newsservice.NewsServer;

/**
 * Shared set-up of the app's tests: one news-service stand-in for the whole run, the app pointed
 * at it, and a fresh DataManager for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so every test in the run shares this one server.
     */
    protected static NewsServer server = startServer();

    private static NewsServer startServer() {
        try {
            // Port 0 lets the system pick a free port.
            NewsServer s = NewsServer.start(0);
            // Read once, when ApiHelper loads.
            System.setProperty("newsservice.base_url", s.baseUrl());
            System.setProperty("newsservice.xyz_url", s.baseUrl());
            // On a device Retrofit hands its callbacks to the main thread; it decides so from
            // java.vm.name when its Platform class loads, so load that class as a device would.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
            } finally {
                // Restored in finally, so other code sees the real VM name even if loading fails.
                System.setProperty("java.vm.name", vm);
            }
            return s;
        } catch (IOException | ClassNotFoundException e) {
            // A static initializer cannot throw checked exceptions, so they are wrapped.
            throw new IllegalStateException(e);
        }
    }

    protected Application app;

    @Before
    public void resetApp() {
        app = RuntimeEnvironment.getApplication();
        // The singleton keeps what earlier calls fetched; each test starts with a new one.
        ReflectionHelpers.setStaticField(DataManager.class, "mInstance", null);
    }

    /** What a store install looks like to MainActivity's installer check. */
    protected void installFromStore() {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
    }

    /** Runs the check while the service cannot be reached, then brings it back on its port. */
    protected static void whileServiceDown(Runnable check) throws IOException {
        // The port is kept so the restarted server matches the address the app already read.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            check.run();
        } finally {
            // In finally, so the server comes back even when the check throws.
            server = NewsServer.start(port);
        }
    }

    protected MainActivity startHome() {
        installFromStore();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The home screen's tab fragments in tab order (Glide adds a headless fragment of its own). */
    protected static List<Fragment> tabFragments(MainActivity home) {
        // Keeps only the app's own fragments, in the manager's order.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getName().startsWith("com.talrelio.app"))
                .collect(Collectors.toList());
    }

    /** Lays a list out so that its rows have views to tap. */
    protected static void layOut(View view) {
        // 1080 × 4000 px exactly, tall enough that rows get views to tap.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Runs the main looper until the condition holds (replies come from the stand-in). */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass runs work posted while the condition became true.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog waitForAlert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * How often the app has asked for its settings, the first call MainActivity makes. Every test
     * waits for that answer, so unlike the tabs' later calls none is left in flight for the next.
     */
    protected static long settingsRequests() {
        // Counts only this exact request line, method and path.
        return server.requests().stream().filter("POST apis/tv/kh/toutus/apps.php"::equals).count();
    }

    protected static String titleOf(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }
}
