/*
 * Maps item_hot_syrevio_trending onto typed fields: two BlurView widgets, a duration text, three
 * images, and the name_singer and name_song_sc texts. inflate creates the tree and bind fills the
 * fields, failing fast with a NullPointerException that names the first id it cannot find.
 * layoutRoot and rootView are the same RelativeLayout, so either one reaches the item's outer
 * view.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.blurview.BlurView;

/**
 * Binds the views of item_hot_syrevio_trending; layoutRoot is the root itself, the other eight are
 * looked up.
 */
public final class ItemHotSyrevioTrendingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object again as layoutRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both BlurView fields must be that class or a subclass, because the lookup result is cast to
   * BlurView on assignment.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurYoutube;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSong;

  @NonNull
  public final ImageView imgType;

  /**
   * This is the same object as rootView; bind sets it by casting the root, not by looking it up.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView nameSinger;

  @NonNull
  public final TextView nameSongSc;

  /**
   * Private, so only bind constructs instances, with all eight lookups already checked non-null.
   */
  private ItemHotSyrevioTrendingBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurView blurView, @NonNull BlurView blurYoutube, @NonNull TextView duration,
      @NonNull ImageView imgSelected, @NonNull ImageView imgSong, @NonNull ImageView imgType,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView nameSinger,
      @NonNull TextView nameSongSc) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurYoutube = blurYoutube;
    this.duration = duration;
    this.imgSelected = imgSelected;
    this.imgSong = imgSong;
    this.imgType = imgType;
    this.layoutRoot = layoutRoot;
    this.nameSinger = nameSinger;
    this.nameSongSc = nameSongSc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSyrevioTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSyrevioTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the LayoutParams; attaching is done by hand below, and only when
    // requested.
    View root = inflater.inflate(R.layout.item_hot_syrevio_trending, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSyrevioTrendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in the order shown here. With both blur views present but duration
      // missing, id is R.id.duration at the break.
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blur_youtube;
      BlurView blurYoutube = ViewBindings.findChildViewById(rootView, id);
      if (blurYoutube == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.img_song;
      ImageView imgSong = ViewBindings.findChildViewById(rootView, id);
      if (imgSong == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // This step sits between lookups but leaves id untouched, so a later miss still reports
      // name_singer or name_song_sc. A ViewGroup root that is not a RelativeLayout throws
      // ClassCastException here, after the six lookups above succeeded.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.name_singer;
      TextView nameSinger = ViewBindings.findChildViewById(rootView, id);
      if (nameSinger == null) {
        break missingId;
      }

      id = R.id.name_song_sc;
      TextView nameSongSc = ViewBindings.findChildViewById(rootView, id);
      if (nameSongSc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutRoot.
      return new ItemHotSyrevioTrendingBinding((RelativeLayout) rootView, blurView, blurYoutube,
          duration, imgSelected, imgSong, imgType, layoutRoot, nameSinger, nameSongSc);
    }
    // Only a break reaches here, so id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
