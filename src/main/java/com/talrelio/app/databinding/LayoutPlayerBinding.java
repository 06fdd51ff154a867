/*
 * Binds the layout_player layout: a LinearLayout root that is also exposed as layoutPlayer, a
 * buttons container, three ImageButtons, an ImageView, and text views of two custom types. Callers
 * get an instance from inflate, which creates the tree and optionally attaches it, or from bind on
 * an existing root. bind checks seven ids in a fixed order and throws a NullPointerException
 * carrying the resource name of the first one missing; otherwise every field is non-null.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.app.R;
import com.talrelio.app.ui.views.KHBTextView;
import com.talrelio.app.ui.views.KHTextView;

public final class LayoutPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton imgNext;

  @NonNull
  public final ImageButton imgPlay;

  @NonNull
  public final ImageButton imgPrev;

  @NonNull
  public final ImageView imgStation;

  @NonNull
  public final LinearLayout layoutPlayer;

  @NonNull
  public final KHBTextView txtName;

  @NonNull
  public final KHTextView txtPlayerTitle;

  /**
   * The constructor is private, so every instance goes through bind's checks first.
   */
  private LayoutPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull ImageButton imgNext, @NonNull ImageButton imgPlay, @NonNull ImageButton imgPrev,
      @NonNull ImageView imgStation, @NonNull LinearLayout layoutPlayer,
      @NonNull KHBTextView txtName, @NonNull KHTextView txtPlayerTitle) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPrev = imgPrev;
    this.imgStation = imgStation;
    this.layoutPlayer = layoutPlayer;
    this.txtName = txtName;
    this.txtPlayerTitle = txtPlayerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the LinearLayout root rather than parent, which bind relies on
    // when it casts the root.
    View root = inflater.inflate(R.layout.layout_player, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order is buttons, img_next, img_play, img_prev, img_station, txt_name,
      // txt_player_title. For example, if img_play is absent, img_prev and the later views are not
      // looked up and the message names img_play.
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageButton imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageButton imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_prev;
      ImageButton imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.img_station;
      ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
      if (imgStation == null) {
        break missingId;
      }

      // layoutPlayer reuses the root instead of a lookup, so id still holds img_station here. This
      // step cannot reach the error path, but the cast throws ClassCastException when the root is
      // not a LinearLayout.
      LinearLayout layoutPlayer = (LinearLayout) rootView;

      id = R.id.txt_name;
      KHBTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_player_title;
      // txtPlayerTitle is a KHTextView while txtName is a KHBTextView. A view of the wrong class
      // under either id fails on assignment with ClassCastException, not with the missing-view
      // error.
      KHTextView txtPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerTitle == null) {
        break missingId;
      }

      // The first argument and layoutPlayer are the same object, so getRoot() and layoutPlayer
      // return one view.
      return new LayoutPlayerBinding((LinearLayout) rootView, buttons, imgNext, imgPlay, imgPrev,
          imgStation, layoutPlayer, txtName, txtPlayerTitle);
    }
    // The message carries the resource name of whichever id was being looked up when the break
    // occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
