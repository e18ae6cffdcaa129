/*
 * Inflates the item_search layout and keeps typed references to fourteen of its descendant views
 * plus its RelativeLayout root, so callers can reach them without repeating id lookups. Both
 * inflate overloads end in bind. bind looks each id up once, in a fixed order, and either builds
 * the object or throws naming the first id it could not find. All fields are final and set only by
 * the private constructor, so each instance refers to one inflated tree for its whole life.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.blurview.BlurView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView blurYoutube;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSongOrSinger;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutForSong;

  @NonNull
  public final RelativeLayout layoutImageBackground;

  @NonNull
  public final RelativeLayout layoutLayout;

  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final TextView tvFullSinger;

  @NonNull
  public final TextView tvNameSong;

  @NonNull
  public final TextView tvSingerOfSong;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blurYoutube,
      @NonNull ImageView imgDelete, @NonNull ImageView imgSelected,
      @NonNull ImageView imgSongOrSinger, @NonNull ImageView imgVip, @NonNull ImageView imgYoutube,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutForSong,
      @NonNull RelativeLayout layoutImageBackground, @NonNull RelativeLayout layoutLayout,
      @NonNull LinearLayoutCompat layoutRoot, @NonNull TextView tvFullSinger,
      @NonNull TextView tvNameSong, @NonNull TextView tvSingerOfSong) {
    this.rootView = rootView;
    this.blurYoutube = blurYoutube;
    this.imgDelete = imgDelete;
    this.imgSelected = imgSelected;
    this.imgSongOrSinger = imgSongOrSinger;
    this.imgVip = imgVip;
    this.imgYoutube = imgYoutube;
    this.layoutBottom = layoutBottom;
    this.layoutForSong = layoutForSong;
    this.layoutImageBackground = layoutImageBackground;
    this.layoutLayout = layoutLayout;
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
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to that parent without adding the view yet.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // view is added after inflation finishes and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.blur_youtube;
      BlurView blurYoutube = ViewBindings.findChildViewById(rootView, id);
      if (blurYoutube == null) {
        break missingId;
      }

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

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.img_youtube;
      ImageView imgYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutube == null) {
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

      id = R.id.layout_layout;
      RelativeLayout layoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLayout == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayoutCompat layoutRoot = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all fourteen lookups succeeded; the cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemSearchBinding((RelativeLayout) rootView, blurYoutube, imgDelete, imgSelected,
          imgSongOrSinger, imgVip, imgYoutube, layoutBottom, layoutForSong, layoutImageBackground,
          layoutLayout, layoutRoot, tvFullSinger, tvNameSong, tvSingerOfSong);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, so the
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
