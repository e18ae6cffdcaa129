/*
 * Binds the dialog_ipnas layout, a FrameLayout root with three TextViews and a LinearLayout, to
 * typed fields. The inflate overloads inflate the layout and call bind on its root. bind fills
 * dialogContainer with the root itself and looks up the four other views, throwing with the id of
 * the first one missing. Every field of a returned binding is therefore non-null.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class DialogIpnasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind sets both from the root.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final TextView itemDialogTitleBtnNo;

  @NonNull
  public final TextView itemDialogTitleBtnYes;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView mdStyledDialogTitle;

  private DialogIpnasBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogContainer,
      @NonNull TextView itemDialogTitleBtnNo, @NonNull TextView itemDialogTitleBtnYes,
      @NonNull LinearLayout mainContent, @NonNull TextView mdStyledDialogTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.itemDialogTitleBtnNo = itemDialogTitleBtnNo;
    this.itemDialogTitleBtnYes = itemDialogTitleBtnYes;
    this.mainContent = mainContent;
    this.mdStyledDialogTitle = mdStyledDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpnasBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpnasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the view is done separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ipnas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpnasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException at
      // once, and this field needs no missing-view check.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      // Children are checked alphabetically by id, so the first absent one in that order is the
      // one reported.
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

      return new DialogIpnasBinding((FrameLayout) rootView, dialogContainer, itemDialogTitleBtnNo,
          itemDialogTitleBtnYes, mainContent, mdStyledDialogTitle);
    }
    // id is always assigned before any break, since the first break follows the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
