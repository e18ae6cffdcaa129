/*
 * Gives typed access to the views of the item_playlist layout: two BlurView instances, delete and
 * insert containers, song and singer labels, three images, position and duration text, and nested
 * RelativeLayouts. The inflate methods create the view tree and hand the root to bind. bind finds
 * all sixteen children by id and only then calls the private constructor; a missing child ends in
 * a NullPointerException that names it. The root must be a RelativeLayout, and getRoot returns it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.blurview.BlurView;

public final class ItemPlaylistBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurYoutube;

  @NonNull
  public final LinearLayoutCompat btnDeletePlaylist;

  @NonNull
  public final LinearLayoutCompat btnInsertPlaylist;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSong;

  @NonNull
  public final ImageView imgType;

  /**
   * Found among the root's descendants under the id layout_root, so it is a different view from
   * rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutRootSong;

  @NonNull
  public final RelativeLayout lnSelectPlaylist;

  @NonNull
  public final TextView nameSinger;

  @NonNull
  public final TextView nameSongSc;

  @NonNull
  public final TextView tvNameSinger;

  @NonNull
  public final TextView tvNameSong;

  @NonNull
  public final TextView tvPos;

  private ItemPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blurView,
      @NonNull BlurView blurYoutube, @NonNull LinearLayoutCompat btnDeletePlaylist,
      @NonNull LinearLayoutCompat btnInsertPlaylist, @NonNull TextView duration,
      @NonNull ImageView imgSelected, @NonNull ImageView imgSong, @NonNull ImageView imgType,
      @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout layoutRootSong,
      @NonNull RelativeLayout lnSelectPlaylist, @NonNull TextView nameSinger,
      @NonNull TextView nameSongSc, @NonNull TextView tvNameSinger, @NonNull TextView tvNameSong,
      @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurYoutube = blurYoutube;
    this.btnDeletePlaylist = btnDeletePlaylist;
    this.btnInsertPlaylist = btnInsertPlaylist;
    this.duration = duration;
    this.imgSelected = imgSelected;
    this.imgSong = imgSong;
    this.imgType = imgType;
    this.layoutRoot = layoutRoot;
    this.layoutRootSong = layoutRootSong;
    this.lnSelectPlaylist = lnSelectPlaylist;
    this.nameSinger = nameSinger;
    this.nameSongSc = nameSongSc;
    this.tvNameSinger = tvNameSinger;
    this.tvNameSong = tvNameSong;
    this.tvPos = tvPos;
  }

  /**
   * Returns the RelativeLayout that was given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The result is detached, and its root receives no
   * layout parameters from a container at inflation time.
   */
  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. Passing parent with attachToParent false gives
   * layout parameters from parent without adding the view. addView runs only when attachToParent
   * is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order, so when several are missing, the exception names
   * the first in that order, starting with blur_view. A root that is not a RelativeLayout fails
   * with ClassCastException at the final cast, but only after all lookups succeed.
   */
  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id pointing at the view that was
      // absent.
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

      id = R.id.btn_delete_playlist;
      LinearLayoutCompat btnDeletePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePlaylist == null) {
        break missingId;
      }

      id = R.id.btn_insert_playlist;
      LinearLayoutCompat btnInsertPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertPlaylist == null) {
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

      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_root_song;
      RelativeLayout layoutRootSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootSong == null) {
        break missingId;
      }

      id = R.id.ln_select_playlist;
      RelativeLayout lnSelectPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (lnSelectPlaylist == null) {
        break missingId;
      }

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

      id = R.id.tv_name_singer;
      TextView tvNameSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSinger == null) {
        break missingId;
      }

      id = R.id.tv_name_song;
      TextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // The root is cast here rather than at the start, because no field in this layout is filled
      // from the root itself.
      return new ItemPlaylistBinding((RelativeLayout) rootView, blurView, blurYoutube,
          btnDeletePlaylist, btnInsertPlaylist, duration, imgSelected, imgSong, imgType, layoutRoot,
          layoutRootSong, lnSelectPlaylist, nameSinger, nameSongSc, tvNameSinger, tvNameSong, tvPos);
    }
    // Converts the failed id into its resource name for the message. A layout missing tv_pos, for
    // instance, reports a name ending in :id/tv_pos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
