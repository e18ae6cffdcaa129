/*
 * Binds the new_item_song layout, a RelativeLayout row with a blur view, three image views and
 * three text views. Bind resolves each child by ID in declaration order and stops at the first one
 * missing, throwing with that resource's name. The binding is built only when all seven lookups
 * succeed, and the root doubles as layoutRoot.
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

public final class NewItemSongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSong;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView nameSinger;

  @NonNull
  public final TextView nameSongSc;

  /**
   * Private, so instances come only from bind, after every child has been checked to be non-null.
   */
  private NewItemSongBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blurView,
      @NonNull TextView duration, @NonNull ImageView imgSelected, @NonNull ImageView imgSong,
      @NonNull ImageView imgType, @NonNull RelativeLayout layoutRoot,
      @NonNull TextView nameSinger, @NonNull TextView nameSongSc) {
    this.rootView = rootView;
    this.blurView = blurView;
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
  public static NewItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added explicitly. Passing attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.new_item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemSongBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path below, with id still set
    // to the ID that failed. For example, if img_song is missing, blur_view, duration and
    // img_selected succeed and the exception names img_song; img_type and later IDs are never
    // looked up.
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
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

      // layoutRoot is the root itself, taken by cast rather than by lookup, so it and getRoot()
      // are one object. A root that is not a RelativeLayout throws ClassCastException here.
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

      return new NewItemSongBinding((RelativeLayout) rootView, blurView, duration, imgSelected,
          imgSong, imgType, layoutRoot, nameSinger, nameSongSc);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
