package com.talrelio.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talrelio.app.databinding.LayoutInfoViewBinding;

/**
 * Loading spinner or message shown in place of a screen's content (layout_info_view).
 */
public class InfoView extends FrameLayout {

    private LayoutInfoViewBinding binding;

    public InfoView(Context context) {
        super(context);
        init(context);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // true adds the inflated layout as a child of this FrameLayout.
        binding = LayoutInfoViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows the spinner without a message.
     */
    public void showLoading() {
        showLoading(true);
    }

    /**
     * With shown true, the same as showLoading(); with false the whole view is hidden, for a
     * refresh that shows its own spinner.
     */
    public void showLoading(boolean shown) {
        // When hidden, the spinner and text keep their states until the next call.
        if (shown) {
            setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.txtInfo.setVisibility(View.GONE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Shows message without the spinner.
     */
    public void showInfo(String message) {
        // A null message leaves the text empty but still shown.
        setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.txtInfo.setVisibility(View.VISIBLE);
        binding.txtInfo.setText(message);
    }

    /**
     * Same as showLoading(false).
     */
    public void hide() {
        setVisibility(View.GONE);
    }
}
