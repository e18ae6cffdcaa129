/*
 * Binds the trend_item_song_sc layout, a RelativeLayout row with two image views and three text
 * views. Bind resolves the five children by ID in a fixed order and builds the binding only if all
 * are present. Otherwise it throws with the name of the first absent ID, and the root itself is
 * exposed as layoutRoot.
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

public final class TrendItemSongScBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSong;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView nameSinger;

  @NonNull
  public final TextView nameSongSc;

  /**
   * Private, and reached only from bind once each child lookup has returned non-null.
   */
  private TrendItemSongScBinding(@NonNull RelativeLayout rootView, @NonNull TextView duration,
      @NonNull ImageView imgSelected, @NonNull ImageView imgSong,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView nameSinger,
      @NonNull TextView nameSongSc) {
    this.rootView = rootView;
    this.duration = duration;
    this.imgSelected = imgSelected;
    this.imgSong = imgSong;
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
  public static TrendItemSongScBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendItemSongScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. If attachToParent is true, addView runs on the parent, so
    // a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.trend_item_song_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendItemSongScBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error. With duration and img_song both missing, the exception names
    // duration, since it is looked up first and the block exits at once.
    missingId: {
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

      // Cast rather than looked up, so layoutRoot and getRoot() are the same RelativeLayout. A
      // root of another type throws ClassCastException here, after duration, img_selected and
      // img_song were already found.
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

      return new TrendItemSongScBinding((RelativeLayout) rootView, duration, imgSelected, imgSong,
          layoutRoot, nameSinger, nameSongSc);
    }
    // getResourceName yields the qualified package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
