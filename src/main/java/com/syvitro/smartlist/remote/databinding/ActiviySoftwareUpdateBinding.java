/*
 * Binds the views of the activiy_software_update layout to typed fields so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind, or a caller can pass an already inflated root straight to bind. bind
 * looks up eleven required children and only builds an instance once all of them are found. Every
 * public field of a returned binding is therefore non-null, and a missing child raises an
 * exception instead.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ActiviySoftwareUpdateBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null guarantee
   * on every field.
   */
  private ActiviySoftwareUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnCancel, @NonNull Button btnDownload, @NonNull View dividerTop,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutHeader,
      @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDownloading, @NonNull TextView tvHeader, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.dividerTop = dividerTop;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvDownloading = tvDownloading;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment is left false here and done by hand below. With attachToParent true the caller
    // must supply a non-null parent.
    View root = inflater.inflate(R.layout.activiy_software_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so freshly inflated views go through the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static ActiviySoftwareUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in alphabetical order of their ids, so when several are absent the
      // error names the first in this order; with btn_cancel and tv_message both gone, the message
      // reports btn_cancel.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_downloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      return new ActiviySoftwareUpdateBinding((RelativeLayout) rootView, btnBack, btnCancel,
          btnDownload, dividerTop, layoutBottom, layoutHeader, layoutProgress, progressBar,
          tvDownloading, tvHeader, tvMessage);
    }
    // Only a break skips the return above; getResourceName turns the int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
