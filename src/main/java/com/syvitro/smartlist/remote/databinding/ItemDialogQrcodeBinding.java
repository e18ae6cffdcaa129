/*
 * Inflates the item_dialog_qrcode layout, or wraps a view already inflated from it, and keeps
 * typed references to the FrameLayout root and twelve descendants: a button, an ImageView, six
 * TextViews, a ProgressBar and three layout containers. Both inflate overloads route through bind.
 * bind checks every ID in one fixed order and throws a NullPointerException naming the first one
 * absent, so a constructed binding has no null fields. Nothing here sets text, images or
 * visibility; callers do that through the public final fields.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemDialogQrcodeBinding implements ViewBinding {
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
  public final LinearLayout lnPay;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView mdStyledDialogTitle;

  @NonNull
  public final TextView mdStyledDialogTvPackage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlPackage;

  /**
   * Private, and called only from bind, which passes the root twice: once as rootView and once as
   * dialogContainer.
   */
  private ItemDialogQrcodeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSelectOther, @NonNull FrameLayout dialogContainer,
      @NonNull ImageView icQrcode, @NonNull TextView itemDialogQrcodeTvDes,
      @NonNull TextView itemDialogQrcodeTvName, @NonNull TextView itemDialogQrcodeTvPay,
      @NonNull TextView itemDialogTvCountTime, @NonNull LinearLayout lnPay,
      @NonNull RelativeLayout mainContent, @NonNull TextView mdStyledDialogTitle,
      @NonNull TextView mdStyledDialogTvPackage, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlPackage) {
    this.rootView = rootView;
    this.btnSelectOther = btnSelectOther;
    this.dialogContainer = dialogContainer;
    this.icQrcode = icQrcode;
    this.itemDialogQrcodeTvDes = itemDialogQrcodeTvDes;
    this.itemDialogQrcodeTvName = itemDialogQrcodeTvName;
    this.itemDialogQrcodeTvPay = itemDialogQrcodeTvPay;
    this.itemDialogTvCountTime = itemDialogTvCountTime;
    this.lnPay = lnPay;
    this.mainContent = mainContent;
    this.mdStyledDialogTitle = mdStyledDialogTitle;
    this.mdStyledDialogTvPackage = mdStyledDialogTvPackage;
    this.progress = progress;
    this.rlPackage = rlPackage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so it can supply layout parameters without
    // attaching, and the view returned is the layout's own root. The addView below attaches only
    // when asked. attachToParent true with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.item_dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_select_other;
      // The button is looked up before the root is cast. So if the root is not a FrameLayout, a
      // missing btn_select_other surfaces as a NullPointerException, while a present one lets the
      // cast below throw a ClassCastException instead.
      AppCompatButton btnSelectOther = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOther == null) {
        break missingId;
      }

      // rootView itself is the container, so no lookup and no recorded ID are needed for it.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.ic_qrcode;
      // Example: if btn_select_other is found but ic_qrcode is not, id equals R.id.ic_qrcode at
      // the break and the message names ic_qrcode.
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

      id = R.id.ln_pay;
      LinearLayout lnPay = ViewBindings.findChildViewById(rootView, id);
      if (lnPay == null) {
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

      id = R.id.md_styled_dialog_tv_package;
      TextView mdStyledDialogTvPackage = ViewBindings.findChildViewById(rootView, id);
      if (mdStyledDialogTvPackage == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress and rl_package are checked last, so when several IDs are absent only the earliest
      // in this order is reported.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_package;
      RelativeLayout rlPackage = ViewBindings.findChildViewById(rootView, id);
      if (rlPackage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemDialogQrcodeBinding((FrameLayout) rootView, btnSelectOther, dialogContainer,
          icQrcode, itemDialogQrcodeTvDes, itemDialogQrcodeTvName, itemDialogQrcodeTvPay,
          itemDialogTvCountTime, lnPay, mainContent, mdStyledDialogTitle, mdStyledDialogTvPackage,
          progress, rlPackage);
    }
    // Reachable only by a break, with id holding the missing view's ID. The local variable may
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
