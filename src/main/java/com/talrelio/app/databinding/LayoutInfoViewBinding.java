/*
 * Wraps the layout_info_view layout, whose LinearLayout root doubles as the layoutInfo field,
 * together with its progress bar and KHTextView. inflate builds the tree detached, optionally adds
 * it to parent, and passes the root to bind. bind checks the two children by id and either returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.app.R;
import com.talrelio.app.ui.views.KHTextView;

public final class LayoutInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final KHTextView txtInfo;

  private LayoutInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInfo, @NonNull ProgressBar progressBar,
      @NonNull KHTextView txtInfo) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.progressBar = progressBar;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so bind receives the
    // LinearLayout that owns progress_bar and txt_info.
    View root = inflater.inflate(R.layout.layout_info_view, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // layoutInfo is the root cast, so it needs no lookup and cannot break out. id is therefore
      // assigned before every break. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layoutInfo = (LinearLayout) rootView;

      id = R.id.progress_bar;
      // For example, if progress_bar is absent, txt_info is never checked and the message names
      // progress_bar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_info;
      KHTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // rootView and layoutInfo are the same object, so getRoot() and layoutInfo return the same
      // view.
      return new LayoutInfoViewBinding((LinearLayout) rootView, layoutInfo, progressBar, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
