/*
 * Collects btnClose, the TouchImageView and the progress bar of the layout_image_popup layout
 * under a FrameLayout root. inflate creates the tree, attaches it only on request, and passes the
 * root to bind. bind checks the three children in order and either builds the binding from them or
 * throws a NullPointerException naming the first id that is absent.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.app.R;
import com.talrelio.app.ui.views.TouchImageView;

public final class LayoutImagePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TouchImageView imgImage;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutImagePopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TouchImageView imgImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgImage = imgImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout itself, so bind gets the layout
    // root even when a parent is given for layout params.
    View root = inflater.inflate(R.layout.layout_image_popup, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePopupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks run btn_close, then img_image, then progress_bar. The first null stops the rest, so
      // only one missing view is reported even if several are absent.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_image;
      // A view under img_image of a class other than TouchImageView fails here with
      // ClassCastException, not with the missing-view error.
      TouchImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This line is reached only when all three lookups return non-null. The FrameLayout cast
      // throws ClassCastException for a root of any other type.
      return new LayoutImagePopupBinding((FrameLayout) rootView, btnClose, imgImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
