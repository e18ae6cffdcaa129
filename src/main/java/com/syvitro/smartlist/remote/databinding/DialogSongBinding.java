/*
 * Binds the views of the dialog_song layout to typed, final fields so callers reach each child
 * without their own lookups. Both inflate methods end in bind, and bind can also be given a tree
 * that was inflated elsewhere. bind looks up twenty child IDs in a fixed order and builds the
 * object only when every one is found. The first one that is missing stops the lookup with an
 * exception naming that ID. The root RelativeLayout is exposed twice, through getRoot() and as
 * layoutSelectedRoot, and both refer to one view.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.view.exo_player.HNExoplayer;

public final class DialogSongBinding implements ViewBinding {
  /**
   * Top of the tree that bind was given. It is the same object as layoutSelectedRoot, so a change
   * made through either reference affects the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blurViewSelectDialog;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imgSelectedChooseSong;

  @NonNull
  public final LinearLayout layoutNowPlaying;

  @NonNull
  public final LinearLayout layoutSelectSong;

  @NonNull
  public final LinearLayout layoutSelectedDelete;

  @NonNull
  public final LinearLayout layoutSelectedInsert;

  /**
   * Not looked up by ID. bind fills it by casting the root view, so it always holds the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout layoutSelectedRoot;

  @NonNull
  public final LinearLayout layoutSelectedSelected;

  @NonNull
  public final RecyclerView listSuggest;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RelativeLayout mainContent;

  /**
   * bind assigns the lookup result to this HNExoplayer type. A player_view of another class
   * therefore fails with a ClassCastException in bind, not with the missing-view error.
   */
  @NonNull
  public final HNExoplayer playerView;

  @NonNull
  public final LinearLayout rlInfoSong;

  @NonNull
  public final TextView selectDialogNameSinger;

  @NonNull
  public final TextView selectDialogNameSong;

  @NonNull
  public final TextView textNowPlaying;

  @NonNull
  public final TextView tvSelectedDelete;

  @NonNull
  public final TextView tvSelectedInsert;

  @NonNull
  public final TextView tvSelectedSelected;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null. Each reference is stored as given.
   */
  private DialogSongBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blurViewSelectDialog, @NonNull ImageButton btnClose,
      @NonNull TextView duration, @NonNull ImageView imgSelectedChooseSong,
      @NonNull LinearLayout layoutNowPlaying, @NonNull LinearLayout layoutSelectSong,
      @NonNull LinearLayout layoutSelectedDelete, @NonNull LinearLayout layoutSelectedInsert,
      @NonNull RelativeLayout layoutSelectedRoot, @NonNull LinearLayout layoutSelectedSelected,
      @NonNull RecyclerView listSuggest, @NonNull LottieAnimationView lottieAnimation,
      @NonNull RelativeLayout mainContent, @NonNull HNExoplayer playerView,
      @NonNull LinearLayout rlInfoSong, @NonNull TextView selectDialogNameSinger,
      @NonNull TextView selectDialogNameSong, @NonNull TextView textNowPlaying,
      @NonNull TextView tvSelectedDelete, @NonNull TextView tvSelectedInsert,
      @NonNull TextView tvSelectedSelected) {
    this.rootView = rootView;
    this.blurViewSelectDialog = blurViewSelectDialog;
    this.btnClose = btnClose;
    this.duration = duration;
    this.imgSelectedChooseSong = imgSelectedChooseSong;
    this.layoutNowPlaying = layoutNowPlaying;
    this.layoutSelectSong = layoutSelectSong;
    this.layoutSelectedDelete = layoutSelectedDelete;
    this.layoutSelectedInsert = layoutSelectedInsert;
    this.layoutSelectedRoot = layoutSelectedRoot;
    this.layoutSelectedSelected = layoutSelectedSelected;
    this.listSuggest = listSuggest;
    this.lottieAnimation = lottieAnimation;
    this.mainContent = mainContent;
    this.playerView = playerView;
    this.rlInfoSong = rlInfoSong;
    this.selectDialogNameSinger = selectDialogNameSinger;
    this.selectDialogNameSong = selectDialogNameSong;
    this.textNowPlaying = textNowPlaying;
    this.tvSelectedDelete = tvSelectedDelete;
    this.tvSelectedInsert = tvSelectedInsert;
    this.tvSelectedSelected = tvSelectedSelected;
  }

  /**
   * Implements ViewBinding by returning the root stored at construction. The RelativeLayout return
   * type saves callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * a caller adds it somewhere.
   */
  @NonNull
  public static DialogSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that layout params are generated for it. The
   * false argument stops the inflater from attaching, and any attaching is done below with
   * addView. With attachToParent true the parent must be non-null, because addView is called on
   * it.
   */
  @NonNull
  public static DialogSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already attached to the parent.
    return bind(root);
  }

  /**
   * id always holds the ID of the lookup in progress, so the code after the labeled block knows
   * which view was absent. Example: if duration is missing, id is R.id.duration at the break,
   * getResourceName turns it into its full resource name, and the exception message ends with that
   * name.
   */
  @NonNull
  public static DialogSongBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one in this
      // sequence is reported.
      id = R.id.blur_view_select_dialog;
      FrameLayout blurViewSelectDialog = ViewBindings.findChildViewById(rootView, id);
      if (blurViewSelectDialog == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.img_selected_choose_song;
      ImageView imgSelectedChooseSong = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedChooseSong == null) {
        break missingId;
      }

      id = R.id.layout_now_playing;
      LinearLayout layoutNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (layoutNowPlaying == null) {
        break missingId;
      }

      id = R.id.layout_select_song;
      LinearLayout layoutSelectSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectSong == null) {
        break missingId;
      }

      id = R.id.layout_selected_delete;
      LinearLayout layoutSelectedDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedDelete == null) {
        break missingId;
      }

      id = R.id.layout_selected_insert;
      LinearLayout layoutSelectedInsert = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedInsert == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only among the
      // root's descendants, never at the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining children are checked.
      RelativeLayout layoutSelectedRoot = (RelativeLayout) rootView;

      id = R.id.layout_selected_selected;
      LinearLayout layoutSelectedSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedSelected == null) {
        break missingId;
      }

      id = R.id.list_suggest;
      RecyclerView listSuggest = ViewBindings.findChildViewById(rootView, id);
      if (listSuggest == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.player_view;
      HNExoplayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_info_song;
      LinearLayout rlInfoSong = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoSong == null) {
        break missingId;
      }

      id = R.id.select_dialog_name_singer;
      TextView selectDialogNameSinger = ViewBindings.findChildViewById(rootView, id);
      if (selectDialogNameSinger == null) {
        break missingId;
      }

      id = R.id.select_dialog_name_song;
      TextView selectDialogNameSong = ViewBindings.findChildViewById(rootView, id);
      if (selectDialogNameSong == null) {
        break missingId;
      }

      id = R.id.text_now_playing;
      TextView textNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (textNowPlaying == null) {
        break missingId;
      }

      id = R.id.tv_selected_delete;
      TextView tvSelectedDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDelete == null) {
        break missingId;
      }

      id = R.id.tv_selected_insert;
      TextView tvSelectedInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInsert == null) {
        break missingId;
      }

      id = R.id.tv_selected_selected;
      TextView tvSelectedSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSelected == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again for the rootView
      // parameter, and it is the same object already held as layoutSelectedRoot.
      return new DialogSongBinding((RelativeLayout) rootView, blurViewSelectDialog, btnClose,
          duration, imgSelectedChooseSong, layoutNowPlaying, layoutSelectSong, layoutSelectedDelete,
          layoutSelectedInsert, layoutSelectedRoot, layoutSelectedSelected, listSuggest,
          lottieAnimation, mainContent, playerView, rlInfoSong, selectDialogNameSinger,
          selectDialogNameSong, textNowPlaying, tvSelectedDelete, tvSelectedInsert,
          tvSelectedSelected);
    }
    // getResourceName returns the package:type/entry form of the ID. If the ID is not defined in
    // the root's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
