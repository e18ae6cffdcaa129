/*
 * Binds item_gridview: a RelativeLayout root whose ten required descendants are three images, two
 * RelativeLayouts, two LinearLayouts and three text views. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind, which both inflate
 * paths end in. bind looks the children up in a fixed order inside a labeled block. Any miss
 * breaks out to a single throw that reports that miss's id, so every field of a returned binding
 * is non-null.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemGridviewBinding implements ViewBinding {
  /**
   * The outer RelativeLayout; it is not the same view as layoutRoot, which is a LinearLayout below
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSongOrSinger;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutForSong;

  @NonNull
  public final RelativeLayout layoutImageBackground;

  /**
   * A LinearLayout found below the root, not the RelativeLayout root; the item's outer view is
   * reached through getRoot.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvFullSinger;

  @NonNull
  public final TextView tvNameSong;

  @NonNull
  public final TextView tvSingerOfSong;

  /**
   * Private, so only bind creates instances, after all ten lookups succeed.
   */
  private ItemGridviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgSelected, @NonNull ImageView imgSongOrSinger,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutForSong,
      @NonNull RelativeLayout layoutImageBackground, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvFullSinger, @NonNull TextView tvNameSong,
      @NonNull TextView tvSingerOfSong) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgSelected = imgSelected;
    this.imgSongOrSinger = imgSongOrSinger;
    this.layoutBottom = layoutBottom;
    this.layoutForSong = layoutForSong;
    this.layoutImageBackground = layoutImageBackground;
    this.layoutRoot = layoutRoot;
    this.tvFullSinger = tvFullSinger;
    this.tvNameSong = tvNameSong;
    this.tvSingerOfSong = tvSingerOfSong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the layout root's layout_* attributes without a parent to resolve
    // against, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so LayoutParams match it, but attaches separately so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_gridview, parent, false);
    // This needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each of the ten lookups searches the root's descendants. The first null ends the block
      // with id naming that view: a layout with all eight views before tv_name_song but lacking it
      // reports tv_name_song, even if tv_singer_of_song is also missing.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.img_song_or_singer;
      ImageView imgSongOrSinger = ViewBindings.findChildViewById(rootView, id);
      if (imgSongOrSinger == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_for_song;
      LinearLayout layoutForSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutForSong == null) {
        break missingId;
      }

      id = R.id.layout_image_background;
      RelativeLayout layoutImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageBackground == null) {
        break missingId;
      }

      // The result is cast to LinearLayout on assignment, so a layout_root view of an incompatible
      // class throws ClassCastException rather than reaching the null check.
      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_full_singer;
      TextView tvFullSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSinger == null) {
        break missingId;
      }

      id = R.id.tv_name_song;
      TextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = R.id.tv_singer_of_song;
      TextView tvSingerOfSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerOfSong == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new ItemGridviewBinding((RelativeLayout) rootView, imgDelete, imgSelected,
          imgSongOrSinger, layoutBottom, layoutForSong, layoutImageBackground, layoutRoot,
          tvFullSinger, tvNameSong, tvSingerOfSong);
    }
    // Builds the message from the id of the failed lookup, as a package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
