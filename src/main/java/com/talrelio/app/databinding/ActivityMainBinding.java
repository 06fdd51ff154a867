/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed final fields. inflate
 * builds the tree and passes it to bind, which checks three required children in order. Only after
 * all three are found does it build the object through the private constructor. A missing child
 * ends in a NullPointerException naming its id.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrelio.app.R;
import com.talrelio.app.ui.views.InfoView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull InfoView infoView, @NonNull LinearLayout layoutBottom,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.infoView = infoView;
    this.layoutBottom = layoutBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets it supply LayoutParams while bind still receives the
    // root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Casting first means a root that is not a DrawerLayout fails with ClassCastException before
      // the id checks run.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the last check. If info_view and layout_bottom were found but view_pager is
      // absent, id now holds R.id.view_pager and the message names it.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawer, infoView, layoutBottom,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
