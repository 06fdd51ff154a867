/*
 * Checks InfoView's states on a directly built view. showInfo shows the text without the spinner,
 * and showLoading shows the spinner and hides the text. showLoading(false) or hide removes the
 * whole view, and showLoading(true) brings it back.
 */
package com.talrelio.app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.talrelio.app.ui.views.InfoView;

import org.junit.Test;

/** The loading/message view that every list screen shows. */
public class InfoViewTest extends AppTestBase {

    @Test
    public void switchesBetweenLoadingMessageAndHidden() {
        InfoView view = new InfoView(app);
        View progress = view.findViewById(R.id.progress_bar);
        android.widget.TextView text = view.findViewById(R.id.txt_info);

        view.showInfo("Empty!");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Empty!", text.getText().toString());

        view.showLoading();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, text.getVisibility());

        // The boolean form toggles the whole view, while the no-argument form switches its
        // children.
        view.showLoading(false);
        assertEquals(View.GONE, view.getVisibility());
        view.showLoading(true);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.hide();
        assertEquals(View.GONE, view.getVisibility());
    }
}
