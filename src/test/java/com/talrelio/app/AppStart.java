/*
 * Launches MainActivity under Robolectric with a launcher intent and runs the main looper until
 * the screen settles. It then prints every visible text and saves a PNG of the window, drawing any
 * open dialog centred over a dimmed copy of the screen. It talks to the shared news server from
 * AppTestBase. It never calls installFromStore, so MainActivity's installer check decides what
 * ends up on screen.
 */
package com.talrelio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrelio.app.ui.home.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start, not a test (run by name): the news-service stand-in, then the app launched
 * as Android launches it (MyApplication, then the launcher MainActivity), installed by hand. Prints
 * the texts on screen and writes target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("News service stand-in at " + server.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Let the main looper run, frames included, until the screen settles (replies come from
        // the stand-in).
        for (int i = 0; i < 100; i++) {
            // Each round advances the paused looper clock by 20 ms and runs what falls due, then
            // sleeps 20 ms of real time so background replies can arrive; 100 rounds give about 2
            // s of each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        View screen = activity.getWindow().getDecorView();
        // Null when no dialog was ever shown, which the check below allows for.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("On screen:");
        printTexts(screen);
        // Sized to the window set by the qualifiers, 360 by 640 dp at xhdpi (2x), so about 720 by
        // 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            printTexts(window);
            // Black at alpha 0x99 (153 of 255) dims the screen, then the canvas moves so the
            // dialog sits centred; a 600-pixel-wide dialog on 720 pixels starts at x 60.
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f,
                    (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // Relative to the working directory; if target does not exist, FileOutputStream throws
        // FileNotFoundException.
        File file = new File("target/screenshot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, skipping empty texts; a view that is not shown returns at once,
     * so its whole subtree is skipped.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
