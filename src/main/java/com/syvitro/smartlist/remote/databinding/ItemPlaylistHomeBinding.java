/*
 * Binds the item_playlist_home layout: a FrameLayout root that also serves as content, a
 * RecyclerView named listPlaylist, a divider, an image, a tvNext label, and labels for the playing
 * song and its author. The inflate methods build the tree and pass its root to bind. bind resolves
 * each child by id and throws NullPointerException on the first one that is absent; otherwise the
 * private constructor stores the views for the caller.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemPlaylistHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The content field refers to this same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Typed as plain View, so a view of any type that carries the divider1 id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imgSongPlaylist;

  @NonNull
  public final RelativeLayout layoutRootRightPlaylist;

  @NonNull
  public final LinearLayout layoutSongPlaying;

  /**
   * Only the reference is bound here; this class sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView listPlaylist;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSongAuthorPlaylist;

  @NonNull
  public final TextView tvSongPlayingPlaylist;

  private ItemPlaylistHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull View divider1, @NonNull ImageView imgSongPlaylist,
      @NonNull RelativeLayout layoutRootRightPlaylist, @NonNull LinearLayout layoutSongPlaying,
      @NonNull RecyclerView listPlaylist, @NonNull TextView tvNext,
      @NonNull TextView tvSongAuthorPlaylist, @NonNull TextView tvSongPlayingPlaylist) {
    this.rootView = rootView;
    this.content = content;
    this.divider1 = divider1;
    this.imgSongPlaylist = imgSongPlaylist;
    this.layoutRootRightPlaylist = layoutRootRightPlaylist;
    this.layoutSongPlaying = layoutSongPlaying;
    this.listPlaylist = listPlaylist;
    this.tvNext = tvNext;
    this.tvSongAuthorPlaylist = tvSongAuthorPlaylist;
    this.tvSongPlayingPlaylist = tvSongPlayingPlaylist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the root. It is added to parent only when attachToParent is
   * true, and that requires a non-null parent.
   */
  @NonNull
  public static ItemPlaylistHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout first, so a layout whose top view is another type fails with
   * ClassCastException before any child lookup.
   */
  @NonNull
  public static ItemPlaylistHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // content is the root, taken by cast, so it needs no id lookup and can never be reported as
      // missing.
      FrameLayout content = (FrameLayout) rootView;

      // Setting id before the lookup keeps it naming this view if the break below is taken.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.img_song_playlist;
      ImageView imgSongPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgSongPlaylist == null) {
        break missingId;
      }

      id = R.id.layout_root_right_playlist;
      RelativeLayout layoutRootRightPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootRightPlaylist == null) {
        break missingId;
      }

      id = R.id.layout_song_playing;
      LinearLayout layoutSongPlaying = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongPlaying == null) {
        break missingId;
      }

      id = R.id.list_playlist;
      RecyclerView listPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (listPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_song_author_playlist;
      TextView tvSongAuthorPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvSongAuthorPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_song_playing_playlist;
      TextView tvSongPlayingPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvSongPlayingPlaylist == null) {
        break missingId;
      }

      // All seven looked-up children were found. The root is passed twice, once as rootView and
      // once as content.
      return new ItemPlaylistHomeBinding((FrameLayout) rootView, content, divider1, imgSongPlaylist,
          layoutRootRightPlaylist, layoutSongPlaying, listPlaylist, tvNext, tvSongAuthorPlaylist,
          tvSongPlayingPlaylist);
    }
    // The message uses the resource name. For example, it ends in :id/list_playlist when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
