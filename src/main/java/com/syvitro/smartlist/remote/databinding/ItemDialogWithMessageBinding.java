/*
 * Inflates the item_dialog_with_message layout, or wraps a view already inflated from it, and
 * holds typed references to its FrameLayout root and six descendants: three MaterialTextViews with
 * button IDs, a LinearLayout, and description and title MaterialTextViews. Both inflate overloads
 * pass through bind, which checks the IDs one after another and throws a NullPointerException
 * naming the first one absent. A constructed binding therefore has all fields non-null, and the
 * fields stay fixed for its lifetime.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syvitro.smartlist.remote.R;

public final class ItemDialogWithMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final MaterialTextView itemDialogTitleBtnCancel;

  @NonNull
  public final MaterialTextView itemDialogTitleBtnNo;

  @NonNull
  public final MaterialTextView itemDialogTitleBtnYes;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final MaterialTextView mdStyledDialogDescription;

  @NonNull
  public final MaterialTextView mdStyledDialogTitle;

  /**
   * Private; only bind constructs instances, after verifying every view.
   */
  private ItemDialogWithMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer,
      @NonNull MaterialTextView itemDialogTitleBtnCancel,
      @NonNull MaterialTextView itemDialogTitleBtnNo,
      @NonNull MaterialTextView itemDialogTitleBtnYes, @NonNull LinearLayout mainContent,
      @NonNull MaterialTextView mdStyledDialogDescription,
      @NonNull MaterialTextView mdStyledDialogTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.itemDialogTitleBtnCancel = itemDialogTitleBtnCancel;
    this.itemDialogTitleBtnNo = itemDialogTitleBtnNo;
    this.itemDialogTitleBtnYes = itemDialogTitleBtnYes;
    this.mainContent = mainContent;
    this.mdStyledDialogDescription = mdStyledDialogDescription;
    this.mdStyledDialogTitle = mdStyledDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root for bind. Attaching
    // is done explicitly, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWithMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast first and needs no ID, so a non-FrameLayout root throws a
      // ClassCastException before any lookup.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.item_dialog_title_btn_cancel;
      // Lookups stop at the first null. If the cancel view is found but item_dialog_title_btn_no
      // is not, id equals R.id.item_dialog_title_btn_no at the break.
      MaterialTextView itemDialogTitleBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTitleBtnCancel == null) {
        break missingId;
      }

      id = R.id.item_dialog_title_btn_no;
      MaterialTextView itemDialogTitleBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTitleBtnNo == null) {
        break missingId;
      }

      id = R.id.item_dialog_title_btn_yes;
      MaterialTextView itemDialogTitleBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTitleBtnYes == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.md_styled_dialog_description;
      MaterialTextView mdStyledDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (mdStyledDialogDescription == null) {
        break missingId;
      }

      id = R.id.md_styled_dialog_title;
      // Checked last, so it is reported only when all five earlier IDs were found.
      MaterialTextView mdStyledDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdStyledDialogTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemDialogWithMessageBinding((FrameLayout) rootView, dialogContainer,
          itemDialogTitleBtnCancel, itemDialogTitleBtnNo, itemDialogTitleBtnYes, mainContent,
          mdStyledDialogDescription, mdStyledDialogTitle);
    }
    // Only a break reaches this line. getResourceName turns the recorded id into the full resource
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
