package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.app.R;
import com.talrelio.app.ui.views.KHMoulTextView;

/**
 * Holds typed references to the views of tool_bar_detail, the detail screens' tool bar with a back
 * button and a title; toolBar and the root are the same Toolbar.
 */
public final class ToolBarDetailBinding implements ViewBinding {
  /**
   * The same Toolbar as toolBar; getRoot returns it.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final KHMoulTextView txtMediaListTitle;

  private ToolBarDetailBinding(@NonNull Toolbar rootView, @NonNull ImageView btnBack,
      @NonNull Toolbar toolBar, @NonNull KHMoulTextView txtMediaListTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolBar = toolBar;
    this.txtMediaListTitle = txtMediaListTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no LayoutParams until it is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root inflated without attaching so the parent's layout params still apply.
    View root = inflater.inflate(R.layout.tool_bar_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // A labelled block, so each failed lookup can leave with id still naming the view it looked
    // for.
    missingId: {
      // btn_back is checked first, so when both views are missing the error names btn_back.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // toolBar is the root view cast, so it needs no id check; when the layout is included with
      // its own android:id, the root carries that id instead of tool_bar. The root must be a
      // Toolbar or this cast throws ClassCastException.
      Toolbar toolBar = (Toolbar) rootView;

      id = R.id.txt_media_list_title;
      KHMoulTextView txtMediaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaListTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as toolBar, so both fields hold the same object.
      return new ToolBarDetailBinding((Toolbar) rootView, btnBack, toolBar, txtMediaListTitle);
    }
    // Only btn_back or txt_media_list_title can reach here, since toolBar never fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.talrelio.app:id/btn_back".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
