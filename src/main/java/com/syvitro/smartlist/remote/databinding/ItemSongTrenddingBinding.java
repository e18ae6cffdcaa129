/*
 * Inflates the item_song_trendding layout and exposes two BlurViews, three ImageViews, three
 * TextViews and layoutRoot. bind looks up eight ids in a fixed order and takes layoutRoot from the
 * root itself. As a result, layoutRoot and getRoot() return the same object.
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

public final class ItemSongTrenddingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Same object as rootView, so changes made through either reference affect the single root view.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView nameSinger;

  @NonNull
  public final TextView nameSongSc;

  private ItemSongTrenddingBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blurView,
      @NonNull BlurView blurYoutube, @NonNull TextView duration, @NonNull ImageView imgSelected,
      @NonNull ImageView imgSong, @NonNull ImageView imgType, @NonNull RelativeLayout layoutRoot,
      @NonNull TextView nameSinger, @NonNull TextView nameSongSc) {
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
  public static ItemSongTrenddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongTrenddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_song_trendding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongTrenddingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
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

      // Not looked up by id: the root is cast directly. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, before name_singer and name_song_sc are checked.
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
      return new ItemSongTrenddingBinding((RelativeLayout) rootView, blurView, blurYoutube,
          duration, imgSelected, imgSong, imgType, layoutRoot, nameSinger, nameSongSc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
