/*
 * Binds the views of the item_video layout into final fields: a CardView root plus an image, an
 * inner LinearLayout and a text view. The one-argument inflate delegates to the three-argument
 * form with no parent. That form inflates the layout and passes its root to bind. bind resolves
 * each child by id and throws a NullPointerException naming the first one absent, so each child
 * field of a returned instance is non-null.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.app.R;
import com.talrelio.app.ui.views.KHBTextView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgStation;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final KHBTextView txtStation;

  private ItemVideoBinding(@NonNull CardView rootView, @NonNull ImageView imgStation,
      @NonNull LinearLayout layout, @NonNull KHBTextView txtStation) {
    this.rootView = rootView;
    this.imgStation = imgStation;
    this.layout = layout;
    this.txtStation = txtStation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id tracks the current lookup so the failure path can report it. For example, if
      // img_station and layout are found but txt_station is not, the message names txt_station.
      id = R.id.img_station;
      ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
      if (imgStation == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txt_station;
      KHBTextView txtStation = ViewBindings.findChildViewById(rootView, id);
      if (txtStation == null) {
        break missingId;
      }

      return new ItemVideoBinding((CardView) rootView, imgStation, layout, txtStation);
    }
    // The failure is reported as a NullPointerException whose message carries the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
