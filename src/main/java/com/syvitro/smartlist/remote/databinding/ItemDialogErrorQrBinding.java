/*
 * Binds the item_dialog_error_qr layout to typed final fields. inflate builds the tree and passes
 * it to bind, which checks three required children and then constructs the instance. The root
 * FrameLayout is stored both as rootView and as dialogContainer, and both text views are typed
 * MaterialTextView, so the layout must declare that class under those ids.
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

public final class ItemDialogErrorQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final MaterialTextView itemDialogTitleBtnYes;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final MaterialTextView mdStyledDialogDescription;

  private ItemDialogErrorQrBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer, @NonNull MaterialTextView itemDialogTitleBtnYes,
      @NonNull LinearLayout mainContent,
      @NonNull MaterialTextView mdStyledDialogDescription) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.itemDialogTitleBtnYes = itemDialogTitleBtnYes;
    this.mainContent = mainContent;
    this.mdStyledDialogDescription = mdStyledDialogDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogErrorQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogErrorQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_error_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogErrorQrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing view can be reported.
      FrameLayout dialogContainer = (FrameLayout) rootView;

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

      return new ItemDialogErrorQrBinding((FrameLayout) rootView, dialogContainer,
          itemDialogTitleBtnYes, mainContent, mdStyledDialogDescription);
    }
    // id names the lookup that failed; with none of the three views present, the message names
    // item_dialog_title_btn_yes, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
