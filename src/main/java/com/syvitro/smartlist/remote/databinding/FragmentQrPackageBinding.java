/*
 * Binds the fragment_qr_package layout to thirteen public view fields plus its RelativeLayout
 * root. The fields cover a button, an image, several text views, a pay row, a ProgressBar, a
 * package container and a RecyclerView. inflate builds the layout and forwards its root to bind,
 * which resolves twelve descendants by id in a fixed order and throws naming the first one that is
 * absent. mainContent is not searched for; it is the root itself, so it and getRoot() return the
 * same object.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class FragmentQrPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectOther;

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

  /**
   * Holds the same RelativeLayout as rootView, so anything changed through this field changes the
   * view returned by getRoot().
   */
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

  @NonNull
  public final RecyclerView rvListQr;

  /**
   * Called only from bind after all twelve lookups succeeded, so every stored reference is
   * non-null and mainContent is the same object as rootView.
   */
  private FragmentQrPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSelectOther, @NonNull ImageView icQrcode,
      @NonNull TextView itemDialogQrcodeTvDes, @NonNull TextView itemDialogQrcodeTvName,
      @NonNull TextView itemDialogQrcodeTvPay, @NonNull TextView itemDialogTvCountTime,
      @NonNull LinearLayout lnPay, @NonNull RelativeLayout mainContent,
      @NonNull TextView mdStyledDialogTitle, @NonNull TextView mdStyledDialogTvPackage,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlPackage,
      @NonNull RecyclerView rvListQr) {
    this.rootView = rootView;
    this.btnSelectOther = btnSelectOther;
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
    this.rvListQr = rvListQr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only, then calls addView only when attachToParent is
    // true. A null parent therefore works only when that flag is false.
    View root = inflater.inflate(R.layout.fragment_qr_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, and the first null breaks out of the block. Even if several
      // views are absent, only the earliest one is reported.
      id = R.id.btn_select_other;
      AppCompatButton btnSelectOther = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOther == null) {
        break missingId;
      }

      id = R.id.ic_qrcode;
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

      // The root is used directly instead of being searched for, because findChildViewById
      // examines only views below rootView and could not return the root. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and because it runs here, that
      // happens before md_styled_dialog_title and the later ids are checked.
      RelativeLayout mainContent = (RelativeLayout) rootView;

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

      // Example: if every earlier view exists but progress is absent, id is R.id.progress at the
      // break, and rl_package and rv_list_qr are never looked up.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_package;
      RelativeLayout rlPackage = ViewBindings.findChildViewById(rootView, id);
      if (rlPackage == null) {
        break missingId;
      }

      id = R.id.rv_list_qr;
      RecyclerView rvListQr = ViewBindings.findChildViewById(rootView, id);
      if (rvListQr == null) {
        break missingId;
      }

      // The root is cast a second time here, giving the same object already stored in mainContent.
      return new FragmentQrPackageBinding((RelativeLayout) rootView, btnSelectOther, icQrcode,
          itemDialogQrcodeTvDes, itemDialogQrcodeTvName, itemDialogQrcodeTvPay, itemDialogTvCountTime,
          lnPay, mainContent, mdStyledDialogTitle, mdStyledDialogTvPackage, progress, rlPackage,
          rvListQr);
    }
    // The id left from the failed step becomes a full resource name, so the message identifies the
    // missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
