/*
 * Binds the activity_media_list layout, a LinearLayout root with a content frame and a bottom
 * container, to typed final fields. inflate builds the tree and hands it to bind, which verifies
 * both children before the private constructor runs. As a result, every returned instance has all
 * fields set to non-null views.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.app.R;

public final class ActivityMediaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout layoutBottom;

  private ActivityMediaListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull FrameLayout content,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.content = content;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // A root of the wrong type fails here with ClassCastException, ahead of the id checks.
      LinearLayout activityMediaList = (LinearLayout) rootView;

      id = R.id.content;
      // content is checked before layout_bottom, so if both are absent the error names content.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      return new ActivityMediaListBinding((LinearLayout) rootView, activityMediaList, content,
          layoutBottom);
    }
    // Reached only by a break; id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
