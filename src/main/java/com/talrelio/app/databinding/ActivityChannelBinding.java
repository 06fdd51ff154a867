/*
 * Gives the inflated activity_channel layout typed final fields, so callers reach its views
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves each required child and hands them to the private constructor, and it can also
 * wrap a tree inflated elsewhere. The toolbar include is exposed as its own nested
 * ToolBarDetailBinding rather than as flat fields here.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.talrelio.app.R;
import com.talrelio.app.ui.views.KHBTextView;
import com.talrelio.app.ui.views.KHTextView;

public final class ActivityChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final TextView btnWatchLive;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final CardView layoutLive;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final ToolBarDetailBinding toolBars;

  @NonNull
  public final KHTextView txtInfo;

  @NonNull
  public final KHBTextView txtName;

  private ActivityChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull TextView btnWatchLive,
      @NonNull FrameLayout content, @NonNull ImageView imgLogo,
      @NonNull LinearLayout layoutAdBottom, @NonNull LinearLayout layoutAdTop,
      @NonNull CardView layoutLive, @NonNull NativeAdLayout nativeAdContainer,
      @NonNull NativeAdLayout nativeBannerAdContainer, @NonNull ToolBarDetailBinding toolBars,
      @NonNull KHTextView txtInfo, @NonNull KHBTextView txtName) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.btnWatchLive = btnWatchLive;
    this.content = content;
    this.imgLogo = imgLogo;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdTop = layoutAdTop;
    this.layoutLive = layoutLive;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.toolBars = toolBars;
    this.txtInfo = txtInfo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes produce no LayoutParams and the
    // tree is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for that
    // parent type. Attaching is always left false here and done below, so bind receives the layout
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root doubles as activityMediaList; this cast throws ClassCastException before any
      // lookup if the root has another type.
      LinearLayout activityMediaList = (LinearLayout) rootView;

      id = R.id.btn_watch_live;
      // findChildViewById searches only below rootView, so an id on the root itself is never
      // matched.
      TextView btnWatchLive = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchLive == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_ad_bottom;
      LinearLayout layoutAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBottom == null) {
        break missingId;
      }

      id = R.id.layout_ad_top;
      LinearLayout layoutAdTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop == null) {
        break missingId;
      }

      id = R.id.layout_live;
      CardView layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.native_banner_ad_container;
      NativeAdLayout nativeBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.tool_bars;
      View toolBars = ViewBindings.findChildViewById(rootView, id);
      if (toolBars == null) {
        break missingId;
      }
      // The include is wrapped before txt_info is checked, so any exception
      // ToolBarDetailBinding.bind raises for its own children surfaces ahead of a missing
      // txt_info.
      ToolBarDetailBinding binding_toolBars = ToolBarDetailBinding.bind(toolBars);

      id = R.id.txt_info;
      KHTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      KHBTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ActivityChannelBinding((LinearLayout) rootView, activityMediaList, btnWatchLive,
          content, imgLogo, layoutAdBottom, layoutAdTop, layoutLive, nativeAdContainer,
          nativeBannerAdContainer, binding_toolBars, txtInfo, txtName);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // img_logo and layout_live are both absent, the break happens at img_logo and the message
    // names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
