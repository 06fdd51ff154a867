/*
 * Binds the activity_tv_player layout, which holds an ExoPlayer PlayerView inside a LinearLayout
 * root, to typed final fields. The inflate overloads build the tree and pass it to bind, which
 * finds both required children and then calls the private constructor. bind can also wrap a tree
 * inflated elsewhere.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.talrelio.app.R;

public final class ActivityTvPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final PlayerView playerView;

  private ActivityTvPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull FrameLayout content,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.content = content;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so bind always gets the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_tv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root must be a LinearLayout; any other type throws ClassCastException here.
      LinearLayout activityMediaList = (LinearLayout) rootView;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.player_view;
      // A view with this id that is not a PlayerView fails the implicit cast with
      // ClassCastException rather than the missing-view error.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityTvPlayerBinding((LinearLayout) rootView, activityMediaList, content,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
