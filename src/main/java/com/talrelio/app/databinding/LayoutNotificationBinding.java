/*
 * Maps the layout_notification layout onto ten public fields plus the private root. These are two
 * LinearLayout containers, an ImageView, four ImageButtons, two TextViews, and notificationbg,
 * which is the RelativeLayout root itself. inflate builds the tree detached, optionally adds it to
 * a parent, and hands the root to bind. bind runs nine id lookups in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has every field
 * set.
 */
package com.talrelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.app.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView imageViewNoti;

  @NonNull
  public final ImageButton imageViewNotiClose;

  @NonNull
  public final ImageButton imageViewNotiNext;

  @NonNull
  public final ImageButton imageViewNotiPlay;

  @NonNull
  public final ImageButton imageViewNotiPrev;

  @NonNull
  public final RelativeLayout notificationbg;

  @NonNull
  public final TextView textViewNotiArtist;

  @NonNull
  public final TextView textViewNotiName;

  @NonNull
  public final LinearLayout textarea;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * looked-up argument.
   */
  private LayoutNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull ImageView imageViewNoti,
      @NonNull ImageButton imageViewNotiClose, @NonNull ImageButton imageViewNotiNext,
      @NonNull ImageButton imageViewNotiPlay, @NonNull ImageButton imageViewNotiPrev,
      @NonNull RelativeLayout notificationbg, @NonNull TextView textViewNotiArtist,
      @NonNull TextView textViewNotiName, @NonNull LinearLayout textarea) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.imageViewNoti = imageViewNoti;
    this.imageViewNotiClose = imageViewNotiClose;
    this.imageViewNotiNext = imageViewNotiNext;
    this.imageViewNotiPlay = imageViewNotiPlay;
    this.imageViewNotiPrev = imageViewNotiPrev;
    this.notificationbg = notificationbg;
    this.textViewNotiArtist = textViewNotiArtist;
    this.textViewNotiName = textViewNotiName;
    this.textarea = textarea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no layout params come from a container, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the RelativeLayout root, not parent. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so the exception below reports the lookup that failed.
      // For example, if the four ImageButtons exist but textView_noti_artist does not, bind stops
      // there and names that id, never reaching textView_noti_name or textarea.
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.imageView_noti;
      ImageView imageViewNoti = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoti == null) {
        break missingId;
      }

      id = R.id.imageView_noti_close;
      // A view under imageView_noti_close that is not an ImageButton fails on this assignment with
      // ClassCastException rather than with the missing-view error; the same holds for the other
      // typed lookups.
      ImageButton imageViewNotiClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiClose == null) {
        break missingId;
      }

      id = R.id.imageView_noti_next;
      ImageButton imageViewNotiNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiNext == null) {
        break missingId;
      }

      id = R.id.imageView_noti_play;
      ImageButton imageViewNotiPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiPlay == null) {
        break missingId;
      }

      id = R.id.imageView_noti_prev;
      ImageButton imageViewNotiPrev = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiPrev == null) {
        break missingId;
      }

      // notificationbg is the root cast to RelativeLayout rather than a looked-up child. It sits
      // between lookups and cannot break out, but the cast throws ClassCastException for a root of
      // another type.
      RelativeLayout notificationbg = (RelativeLayout) rootView;

      id = R.id.textView_noti_artist;
      TextView textViewNotiArtist = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotiArtist == null) {
        break missingId;
      }

      id = R.id.textView_noti_name;
      TextView textViewNotiName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotiName == null) {
        break missingId;
      }

      id = R.id.textarea;
      LinearLayout textarea = ViewBindings.findChildViewById(rootView, id);
      if (textarea == null) {
        break missingId;
      }

      // The first argument and notificationbg are the same rootView, so getRoot() and
      // notificationbg return one object.
      return new LayoutNotificationBinding((RelativeLayout) rootView, buttons, imageViewNoti,
          imageViewNotiClose, imageViewNotiNext, imageViewNotiPlay, imageViewNotiPrev,
          notificationbg, textViewNotiArtist, textViewNotiName, textarea);
    }
    // getResourceName gives a readable package:id/name string, so a failure names the view instead
    // of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
