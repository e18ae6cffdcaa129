/*
 * Inflates the item_dialog_soundcloud layout, or wraps a view already inflated from it, and
 * exposes its FrameLayout root and ten descendants: seven TextViews, a CheckBox and two
 * LinearLayouts. Several IDs named as buttons are bound as plain TextViews, so callers handle them
 * through TextView methods. Both inflate overloads end in bind, which checks each ID in a fixed
 * order and throws a NullPointerException naming the first absent one. A returned binding
 * therefore has every field set. The checkbox state and the text of the views are neither read nor
 * changed here.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemDialogSoundcloudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDownloadSyrevioRandom;

  @NonNull
  public final CheckBox cbCheckOnlyOff;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final TextView itemDialogBtnUpdateDataYoutube;

  @NonNull
  public final TextView itemDialogTitleBtnNo;

  @NonNull
  public final TextView itemDialogTitleBtnYes;

  @NonNull
  public final LinearLayout layoutInfoSoundcloudNas;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView mdStyledDialogTitle;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvTotalSoundcloudNas;

  /**
   * Private, so the only way in is bind, which has already rejected null views and passes the root
   * for both rootView and dialogContainer.
   */
  private ItemDialogSoundcloudBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnDownloadSyrevioRandom, @NonNull CheckBox cbCheckOnlyOff,
      @NonNull FrameLayout dialogContainer, @NonNull TextView itemDialogBtnUpdateDataYoutube,
      @NonNull TextView itemDialogTitleBtnNo, @NonNull TextView itemDialogTitleBtnYes,
      @NonNull LinearLayout layoutInfoSoundcloudNas, @NonNull LinearLayout mainContent,
      @NonNull TextView mdStyledDialogTitle, @NonNull TextView messageText,
      @NonNull TextView tvTotalSoundcloudNas) {
    this.rootView = rootView;
    this.btnDownloadSyrevioRandom = btnDownloadSyrevioRandom;
    this.cbCheckOnlyOff = cbCheckOnlyOff;
    this.dialogContainer = dialogContainer;
    this.itemDialogBtnUpdateDataYoutube = itemDialogBtnUpdateDataYoutube;
    this.itemDialogTitleBtnNo = itemDialogTitleBtnNo;
    this.itemDialogTitleBtnYes = itemDialogTitleBtnYes;
    this.layoutInfoSoundcloudNas = layoutInfoSoundcloudNas;
    this.mainContent = mainContent;
    this.mdStyledDialogTitle = mdStyledDialogTitle;
    this.messageText = messageText;
    this.tvTotalSoundcloudNas = tvTotalSoundcloudNas;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSoundcloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSoundcloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent, so bind
    // sees the FrameLayout. The optional attach follows. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_dialog_soundcloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSoundcloudBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_download_syrevio_random;
      // Checked before the root cast, so missing views among the first two IDs are reported before
      // a wrong root type would be.
      TextView btnDownloadSyrevioRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadSyrevioRandom == null) {
        break missingId;
      }

      id = R.id.cb_check_only_off;
      // Bound only as a reference; its checked state is left for callers to read or set.
      CheckBox cbCheckOnlyOff = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckOnlyOff == null) {
        break missingId;
      }

      // The cast comes after two lookups. A root that is not a FrameLayout throws a
      // ClassCastException here only if btn_download_syrevio_random and cb_check_only_off were
      // both found.
      FrameLayout dialogContainer = (FrameLayout) rootView;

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

      id = R.id.item_dialog_title_btn_yes;
      TextView itemDialogTitleBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTitleBtnYes == null) {
        break missingId;
      }

      id = R.id.layout_info_soundcloud_nas;
      LinearLayout layoutInfoSoundcloudNas = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoSoundcloudNas == null) {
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

      id = R.id.tv_total_soundcloud_nas;
      // Last in order: when several IDs are missing, an earlier one such as message_text is the
      // one reported.
      TextView tvTotalSoundcloudNas = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSoundcloudNas == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ItemDialogSoundcloudBinding((FrameLayout) rootView, btnDownloadSyrevioRandom,
          cbCheckOnlyOff, dialogContainer, itemDialogBtnUpdateDataYoutube, itemDialogTitleBtnNo,
          itemDialogTitleBtnYes, layoutInfoSoundcloudNas, mainContent, mdStyledDialogTitle,
          messageText, tvTotalSoundcloudNas);
    }
    // Only a break lands here. id holds the first missing ID, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
