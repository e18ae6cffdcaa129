/*
 * Inflates the item_dialog_qrcode_image layout, or wraps a view already inflated from it, and
 * holds the FrameLayout root plus eight descendants: a button, an ImageView, five TextViews and a
 * RelativeLayout. It checks a subset of the IDs bound for item_dialog_qrcode, without ln_pay,
 * md_styled_dialog_tv_package, progress and rl_package. Construction goes through bind, which
 * verifies the IDs in a fixed order and throws a NullPointerException naming the first missing
 * one, so every field of a built instance is non-null.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemDialogQrcodeImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectOther;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final ImageView icQrcode;

  @NonNull
  public final TextView itemDialogQrcodeTvDes;

  @NonNull
  public final TextView itemDialogQrcodeTvName;

  @NonNull
  public final TextView itemDialogQrcodeTvPay;

  @NonNull
  public final TextView itemDialogTvCountTime;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView mdStyledDialogTitle;

  /**
   * Private; bind is the only caller and supplies the root for both rootView and dialogContainer.
   */
  private ItemDialogQrcodeImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSelectOther, @NonNull FrameLayout dialogContainer,
      @NonNull ImageView icQrcode, @NonNull TextView itemDialogQrcodeTvDes,
      @NonNull TextView itemDialogQrcodeTvName, @NonNull TextView itemDialogQrcodeTvPay,
      @NonNull TextView itemDialogTvCountTime, @NonNull RelativeLayout mainContent,
      @NonNull TextView mdStyledDialogTitle) {
    this.rootView = rootView;
    this.btnSelectOther = btnSelectOther;
    this.dialogContainer = dialogContainer;
    this.icQrcode = icQrcode;
    this.itemDialogQrcodeTvDes = itemDialogQrcodeTvDes;
    this.itemDialogQrcodeTvName = itemDialogQrcodeTvName;
    this.itemDialogQrcodeTvPay = itemDialogQrcodeTvPay;
    this.itemDialogTvCountTime = itemDialogTvCountTime;
    this.mainContent = mainContent;
    this.mdStyledDialogTitle = mdStyledDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogQrcodeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogQrcodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps its return value as the layout root that bind
    // needs. The optional addView below does the attaching, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_qrcode_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogQrcodeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_select_other;
      // The first lookup happens before the root cast. A missing btn_select_other therefore throws
      // a NullPointerException even when the root is not a FrameLayout.
      AppCompatButton btnSelectOther = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOther == null) {
        break missingId;
      }

      // Cast without a null check or ID, because the root is the container itself. A
      // non-FrameLayout root throws a ClassCastException here.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.ic_qrcode;
      // Lookups stop at the first null. With ic_qrcode present but item_dialog_qrcode_tv_des
      // absent, id equals R.id.item_dialog_qrcode_tv_des at the break.
      ImageView icQrcode = ViewBindings.findChildViewById(rootView, id);
      if (icQrcode == null) {
        break missingId;
      }

      id = R.id.item_dialog_qrcode_tv_des;
      TextView itemDialogQrcodeTvDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogQrcodeTvDes == null) {
        break missingId;
      }

      id = R.id.item_dialog_qrcode_tv_name;
      TextView itemDialogQrcodeTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogQrcodeTvName == null) {
        break missingId;
      }

      id = R.id.item_dialog_qrcode_tv_pay;
      TextView itemDialogQrcodeTvPay = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogQrcodeTvPay == null) {
        break missingId;
      }

      id = R.id.item_dialog_tv_count_time;
      TextView itemDialogTvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTvCountTime == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.md_styled_dialog_title;
      TextView mdStyledDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdStyledDialogTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new ItemDialogQrcodeImageBinding((FrameLayout) rootView, btnSelectOther, dialogContainer,
          icQrcode, itemDialogQrcodeTvDes, itemDialogQrcodeTvName, itemDialogQrcodeTvPay,
          itemDialogTvCountTime, mainContent, mdStyledDialogTitle);
    }
    // Only a break leads here. id identifies the single missing view, and getResourceName turns it
    // into the readable name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
