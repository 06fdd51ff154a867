/*
 * Holds the four child views of the layout_noti_small layout, two ImageViews and two TextViews,
 * beneath a LinearLayout root. Both inflate overloads end in bind. bind looks the children up by
 * id in a fixed order and stops at the first one absent, turning its id into a resource name for a
 * NullPointerException. A successful bind yields an instance whose fields are final and set once
 * by the private constructor.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.app.R;

public final class LayoutNotiSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusBarAlbumArt;

  @NonNull
  public final TextView statusBarArtistName;

  @NonNull
  public final ImageView statusBarCollapse;

  @NonNull
  public final TextView statusBarTrackName;

  private LayoutNotiSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusBarAlbumArt, @NonNull TextView statusBarArtistName,
      @NonNull ImageView statusBarCollapse, @NonNull TextView statusBarTrackName) {
    this.rootView = rootView;
    this.statusBarAlbumArt = statusBarAlbumArt;
    this.statusBarArtistName = statusBarArtistName;
    this.statusBarCollapse = statusBarCollapse;
    this.statusBarTrackName = statusBarTrackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotiSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotiSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root instead of parent, so bind always receives the
    // layout's own top view.
    View root = inflater.inflate(R.layout.layout_noti_small, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotiSmallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The checks run album art, artist name, collapse, then track name. For example, if only
      // status_bar_collapse is absent, the first two succeed, the error names status_bar_collapse,
      // and the track name is never looked up.
      id = R.id.status_bar_album_art;
      ImageView statusBarAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAlbumArt == null) {
        break missingId;
      }

      id = R.id.status_bar_artist_name;
      TextView statusBarArtistName = ViewBindings.findChildViewById(rootView, id);
      if (statusBarArtistName == null) {
        break missingId;
      }

      id = R.id.status_bar_collapse;
      ImageView statusBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (statusBarCollapse == null) {
        break missingId;
      }

      id = R.id.status_bar_track_name;
      TextView statusBarTrackName = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTrackName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutNotiSmallBinding((LinearLayout) rootView, statusBarAlbumArt,
          statusBarArtistName, statusBarCollapse, statusBarTrackName);
    }
    // The id holds whichever lookup failed last before the break, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
