/*
 * Holds typed references to the views of the item_page layout, so callers do not have to look them
 * up again. inflate builds the view tree and passes its root to bind. bind finds each required
 * child by id and throws a NullPointerException naming the first one that is absent; otherwise it
 * returns an instance whose final fields never change. getRoot hands back the LinearLayout at the
 * top of the tree.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.app.R;
import com.talrelio.app.ui.views.KHBTextView;

public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSeeAll;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KHBTextView txtStation;

  private ItemPageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSeeAll,
      @NonNull LinearLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull KHBTextView txtStation) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.txtStation = txtStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
    // instead of the new view when it attaches. Here parent only supplies layout params, and the
    // addView below attaches the layout root, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so on failure it holds the first view not found. For
      // example, if btn_see_all exists but recycler_view does not, the error names recycler_view
      // and txt_station is never looked up.
      id = R.id.btn_see_all;
      TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // The layout field is the root itself, not a looked-up child. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_station;
      KHBTextView txtStation = ViewBindings.findChildViewById(rootView, id);
      if (txtStation == null) {
        break missingId;
      }

      return new ItemPageBinding((LinearLayout) rootView, btnSeeAll, layout, recyclerView,
          txtStation);
    }
    // Turns the numeric id into its resource name, of the form package:id/txt_station, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
