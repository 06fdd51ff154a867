/*
 * Gives typed access to the views of the item_stations layout, whose root is a CardView. inflate
 * creates the view tree and hands its root to bind. bind looks up the image, the inner layout and
 * the text view by id in that order. It either returns an instance holding all three or throws a
 * NullPointerException naming the first one it could not find.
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

public final class ItemStationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgStation;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final KHBTextView txtStation;

  private ItemStationsBinding(@NonNull CardView rootView, @NonNull ImageView imgStation,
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
  public static ItemStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated CardView itself rather than parent. Until
    // addView below attaches it, parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_stations, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.img_station;
      ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
      if (imgStation == null) {
        break missingId;
      }

      // Here layout is a child looked up by id, not the root, so it must exist beneath the
      // CardView like the other two views.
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

      // This line is reached only after all three lookups succeed. The cast assumes the supplied
      // root is a CardView and throws ClassCastException otherwise.
      return new ItemStationsBinding((CardView) rootView, imgStation, layout, txtStation);
    }
    // The resource name lets the message identify which id was missing rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
