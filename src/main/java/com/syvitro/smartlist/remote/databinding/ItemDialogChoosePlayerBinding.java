/*
 * Holds typed references to the views of the item_dialog_choose_player layout so callers can reach
 * each one without repeated lookups. A caller gets an instance through inflate, which builds the
 * view tree and hands it to bind, or calls bind directly on a tree it already has. bind looks up
 * every required child by id, stops at the first one that is absent, and otherwise passes all of
 * them to the private constructor. The fields are final and set once, so an instance reflects the
 * tree it was bound to and never queries it again. The root RelativeLayout is held twice, as
 * rootView and as dialogContainer.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.view.MyRecyclerView;
import com.syvitro.smartlist.remote.widget.view.tickseek.TickSeekBar;

/**
 * Implementing ViewBinding lets shared code call getRoot without knowing this concrete type; every
 * public field is final and marked NonNull, which holds because bind refuses to build an instance
 * when any lookup returns null.
 */
public final class ItemDialogChoosePlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as dialogContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMoreClose;

  @NonNull
  public final CheckBox cbCheckAutoAp;

  @NonNull
  public final CheckBox cbCheckOfflineMore;

  @NonNull
  public final CheckBox cbCheckOnlyOff;

  /**
   * Not filled by a child lookup: bind casts the root view itself into this field, so it refers to
   * the same object as rootView.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final TextView itemDialogBtnUpdateDataYoutube;

  @NonNull
  public final TextView itemDialogTitleBtnNo;

  @NonNull
  public final TextView itemDialogTitleBtnUpdate;

  @NonNull
  public final TextView itemDialogTitleBtnUpdateNano;

  @NonNull
  public final TextView itemDialogTitleBtnYes;

  @NonNull
  public final TextView itemDialogYoutubeBtnList;

  @NonNull
  public final TextView itemDialogYoutubeBtnRefresh;

  @NonNull
  public final TextView itemDialogYoutubeTvTitle;

  @NonNull
  public final RelativeLayout layoutImgData;

  @NonNull
  public final LinearLayout layoutInfoYoutubeNas;

  @NonNull
  public final RelativeLayout layoutTextSize;

  /**
   * Holds a TickSeekBar view found under R.id.listener, not a callback object.
   */
  @NonNull
  public final TickSeekBar listener;

  @NonNull
  public final TickSeekBar listenerImgData;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView mdStyledDialogTitle;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout rlMoreOffline;

  /**
   * Typed as MyRecyclerView, so the view under rv_more_list must be that class or a subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView rvMoreList;

  @NonNull
  public final TextView tvTitleImgData;

  @NonNull
  public final TextView tvTitleTextSize;

  @NonNull
  public final TextView tvTotalYoutubeNas;

  @NonNull
  public final TextView youtubeDialogVer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores the arguments without checking them.
   */
  private ItemDialogChoosePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMoreClose, @NonNull CheckBox cbCheckAutoAp,
      @NonNull CheckBox cbCheckOfflineMore, @NonNull CheckBox cbCheckOnlyOff,
      @NonNull RelativeLayout dialogContainer,
      @NonNull TextView itemDialogBtnUpdateDataYoutube, @NonNull TextView itemDialogTitleBtnNo,
      @NonNull TextView itemDialogTitleBtnUpdate, @NonNull TextView itemDialogTitleBtnUpdateNano,
      @NonNull TextView itemDialogTitleBtnYes, @NonNull TextView itemDialogYoutubeBtnList,
      @NonNull TextView itemDialogYoutubeBtnRefresh, @NonNull TextView itemDialogYoutubeTvTitle,
      @NonNull RelativeLayout layoutImgData, @NonNull LinearLayout layoutInfoYoutubeNas,
      @NonNull RelativeLayout layoutTextSize, @NonNull TickSeekBar listener,
      @NonNull TickSeekBar listenerImgData, @NonNull LinearLayout mainContent,
      @NonNull TextView mdStyledDialogTitle, @NonNull TextView messageText,
      @NonNull RelativeLayout rlMoreOffline, @NonNull MyRecyclerView rvMoreList,
      @NonNull TextView tvTitleImgData, @NonNull TextView tvTitleTextSize,
      @NonNull TextView tvTotalYoutubeNas, @NonNull TextView youtubeDialogVer) {
    this.rootView = rootView;
    this.btnMoreClose = btnMoreClose;
    this.cbCheckAutoAp = cbCheckAutoAp;
    this.cbCheckOfflineMore = cbCheckOfflineMore;
    this.cbCheckOnlyOff = cbCheckOnlyOff;
    this.dialogContainer = dialogContainer;
    this.itemDialogBtnUpdateDataYoutube = itemDialogBtnUpdateDataYoutube;
    this.itemDialogTitleBtnNo = itemDialogTitleBtnNo;
    this.itemDialogTitleBtnUpdate = itemDialogTitleBtnUpdate;
    this.itemDialogTitleBtnUpdateNano = itemDialogTitleBtnUpdateNano;
    this.itemDialogTitleBtnYes = itemDialogTitleBtnYes;
    this.itemDialogYoutubeBtnList = itemDialogYoutubeBtnList;
    this.itemDialogYoutubeBtnRefresh = itemDialogYoutubeBtnRefresh;
    this.itemDialogYoutubeTvTitle = itemDialogYoutubeTvTitle;
    this.layoutImgData = layoutImgData;
    this.layoutInfoYoutubeNas = layoutInfoYoutubeNas;
    this.layoutTextSize = layoutTextSize;
    this.listener = listener;
    this.listenerImgData = listenerImgData;
    this.mainContent = mainContent;
    this.mdStyledDialogTitle = mdStyledDialogTitle;
    this.messageText = messageText;
    this.rlMoreOffline = rlMoreOffline;
    this.rvMoreList = rvMoreList;
    this.tvTitleImgData = tvTitleImgData;
    this.tvTitleTextSize = tvTitleTextSize;
    this.tvTotalYoutubeNas = tvTotalYoutubeNas;
    this.youtubeDialogVer = youtubeDialogVer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogChoosePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogChoosePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by addView below instead, because inflating with attach set to true would return the
    // parent, and bind needs the new root.
    View root = inflater.inflate(R.layout.item_dialog_choose_player, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogChoosePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in alphabetical order of field name, and the first absent id decides the error:
    // if both cb_check_auto_ap and listener are missing, the exception names only
    // cb_check_auto_ap.
    missingId: {
      id = R.id.btn_more_close;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; a view of another class under the id fails at this typed assignment with
      // ClassCastException instead.
      TextView btnMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreClose == null) {
        break missingId;
      }

      id = R.id.cb_check_auto_ap;
      CheckBox cbCheckAutoAp = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAutoAp == null) {
        break missingId;
      }

      id = R.id.cb_check_offline_more;
      CheckBox cbCheckOfflineMore = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckOfflineMore == null) {
        break missingId;
      }

      id = R.id.cb_check_only_off;
      CheckBox cbCheckOnlyOff = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckOnlyOff == null) {
        break missingId;
      }

      // The root is cast here in its alphabetical slot rather than looked up, so a root that is
      // not a RelativeLayout throws ClassCastException only if the four checkbox lookups above
      // succeeded; otherwise the missing-view exception comes first.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.item_dialog_btn_update_data_youtube;
      TextView itemDialogBtnUpdateDataYoutube = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogBtnUpdateDataYoutube == null) {
        break missingId;
      }

      id = R.id.item_dialog_title_btn_no;
      TextView itemDialogTitleBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTitleBtnNo == null) {
        break missingId;
      }

      id = R.id.item_dialog_title_btn_update;
      TextView itemDialogTitleBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTitleBtnUpdate == null) {
        break missingId;
      }

      id = R.id.item_dialog_title_btn_update_nano;
      TextView itemDialogTitleBtnUpdateNano = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTitleBtnUpdateNano == null) {
        break missingId;
      }

      id = R.id.item_dialog_title_btn_yes;
      TextView itemDialogTitleBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTitleBtnYes == null) {
        break missingId;
      }

      id = R.id.item_dialog_youtube_btn_list;
      TextView itemDialogYoutubeBtnList = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogYoutubeBtnList == null) {
        break missingId;
      }

      id = R.id.item_dialog_youtube_btn_refresh;
      TextView itemDialogYoutubeBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogYoutubeBtnRefresh == null) {
        break missingId;
      }

      id = R.id.item_dialog_youtube_tv_title;
      TextView itemDialogYoutubeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogYoutubeTvTitle == null) {
        break missingId;
      }

      id = R.id.layout_img_data;
      RelativeLayout layoutImgData = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgData == null) {
        break missingId;
      }

      id = R.id.layout_info_youtube_nas;
      LinearLayout layoutInfoYoutubeNas = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoYoutubeNas == null) {
        break missingId;
      }

      id = R.id.layout_text_size;
      RelativeLayout layoutTextSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSize == null) {
        break missingId;
      }

      id = R.id.listener;
      TickSeekBar listener = ViewBindings.findChildViewById(rootView, id);
      if (listener == null) {
        break missingId;
      }

      id = R.id.listener_img_data;
      TickSeekBar listenerImgData = ViewBindings.findChildViewById(rootView, id);
      if (listenerImgData == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.md_styled_dialog_title;
      TextView mdStyledDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdStyledDialogTitle == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.rl_more_offline;
      RelativeLayout rlMoreOffline = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreOffline == null) {
        break missingId;
      }

      id = R.id.rv_more_list;
      MyRecyclerView rvMoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreList == null) {
        break missingId;
      }

      id = R.id.tv_title_img_data;
      TextView tvTitleImgData = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImgData == null) {
        break missingId;
      }

      id = R.id.tv_title_text_size;
      TextView tvTitleTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextSize == null) {
        break missingId;
      }

      id = R.id.tv_total_youtube_nas;
      TextView tvTotalYoutubeNas = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalYoutubeNas == null) {
        break missingId;
      }

      id = R.id.youtube_dialog_ver;
      TextView youtubeDialogVer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeDialogVer == null) {
        break missingId;
      }

      // Reached only when all 26 lookups return views; the root is passed both as rootView and as
      // dialogContainer.
      return new ItemDialogChoosePlayerBinding((RelativeLayout) rootView, btnMoreClose,
          cbCheckAutoAp, cbCheckOfflineMore, cbCheckOnlyOff, dialogContainer,
          itemDialogBtnUpdateDataYoutube, itemDialogTitleBtnNo, itemDialogTitleBtnUpdate,
          itemDialogTitleBtnUpdateNano, itemDialogTitleBtnYes, itemDialogYoutubeBtnList,
          itemDialogYoutubeBtnRefresh, itemDialogYoutubeTvTitle, layoutImgData, layoutInfoYoutubeNas,
          layoutTextSize, listener, listenerImgData, mainContent, mdStyledDialogTitle, messageText,
          rlMoreOffline, rvMoreList, tvTitleImgData, tvTitleTextSize, tvTotalYoutubeNas,
          youtubeDialogVer);
    }
    // Only a break reaches this line, so id still holds the last id assigned, which is the one
    // whose lookup returned null; getResourceName turns it into the package:type/entry form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
