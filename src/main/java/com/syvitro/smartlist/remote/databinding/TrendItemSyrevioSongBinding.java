/*
 * Binds the trend_item_syrevio_song layout, a RelativeLayout row with a blur view, three image
 * views and three text views. Bind checks each child in turn and throws on the first one it cannot
 * find. Instances come only from bind, which both inflate overloads call after inflating, and the
 * fields are final and never reassigned.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.blurview.BlurView;

/**
 * Binds trend_item_syrevio_song; same IDs as new_item_song, but the text views must be
 * MaterialTextView.
 */
public final class TrendItemSyrevioSongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialTextView duration;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSong;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final MaterialTextView nameSinger;

  @NonNull
  public final MaterialTextView nameSongSc;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private TrendItemSyrevioSongBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blurView,
      @NonNull MaterialTextView duration, @NonNull ImageView imgSelected,
      @NonNull ImageView imgSong, @NonNull ImageView imgType, @NonNull RelativeLayout layoutRoot,
      @NonNull MaterialTextView nameSinger, @NonNull MaterialTextView nameSongSc) {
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
  public static TrendItemSyrevioSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendItemSyrevioSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching is done afterwards by addView, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.trend_item_syrevio_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendItemSyrevioSongBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds the seven lookups, and any null breaks out with id naming that
    // view. For example, if blur_view is present but duration is absent, the exception names
    // duration and nothing after it is searched.
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.duration;
      // A view found at this ID that is not a MaterialTextView fails the cast at this assignment
      // with ClassCastException, not with the missing-ID exception.
      MaterialTextView duration = ViewBindings.findChildViewById(rootView, id);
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

      // layoutRoot is the root itself, obtained by cast rather than lookup, so it is the same
      // object getRoot() returns. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.name_singer;
      MaterialTextView nameSinger = ViewBindings.findChildViewById(rootView, id);
      if (nameSinger == null) {
        break missingId;
      }

      id = R.id.name_song_sc;
      MaterialTextView nameSongSc = ViewBindings.findChildViewById(rootView, id);
      if (nameSongSc == null) {
        break missingId;
      }

      return new TrendItemSyrevioSongBinding((RelativeLayout) rootView, blurView, duration,
          imgSelected, imgSong, imgType, layoutRoot, nameSinger, nameSongSc);
    }
    // getResourceName gives the qualified package:type/entry name of the failed ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
