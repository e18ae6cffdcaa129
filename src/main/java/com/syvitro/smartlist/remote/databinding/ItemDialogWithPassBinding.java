/*
 * Turns the item_dialog_with_pass layout into typed references to a password dialog: a
 * show-password checkbox, a password field, a title text and two text views whose ids end in
 * btn_no and btn_yes. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves every child by id and calls the private constructor only after all of them are found,
 * so a returned binding never holds a missing view. dialogContainer is the root view itself, so it
 * and getRoot return the same FrameLayout.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syvitro.smartlist.remote.R;

public final class ItemDialogWithPassBinding implements ViewBinding {
  /**
   * This is the same object as dialogContainer, because bind passes the cast root for both;
   * getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final CheckBox dialogWithPassCbShowPassword;

  @NonNull
  public final AppCompatEditText dialogWithPassEtPassword;

  @NonNull
  public final MaterialTextView dialogWithPassTvTitle;

  @NonNull
  public final MaterialTextView itemDialogPassBtnNo;

  @NonNull
  public final MaterialTextView itemDialogPassBtnYes;

  /**
   * Private, so instances come only from bind, and only after every required view has been found
   * non-null.
   */
  private ItemDialogWithPassBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer, @NonNull CheckBox dialogWithPassCbShowPassword,
      @NonNull AppCompatEditText dialogWithPassEtPassword,
      @NonNull MaterialTextView dialogWithPassTvTitle, @NonNull MaterialTextView itemDialogPassBtnNo,
      @NonNull MaterialTextView itemDialogPassBtnYes) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogWithPassCbShowPassword = dialogWithPassCbShowPassword;
    this.dialogWithPassEtPassword = dialogWithPassEtPassword;
    this.dialogWithPassTvTitle = dialogWithPassTvTitle;
    this.itemDialogPassBtnNo = itemDialogPassBtnNo;
    this.itemDialogPassBtnYes = itemDialogPassBtnYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWithPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root have no parent to produce
    // LayoutParams against, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWithPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets LayoutParams suited to parent,
    // then attaches it by hand below; bind runs on the root either way.
    View root = inflater.inflate(R.layout.item_dialog_with_pass, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWithPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up; a root that is not a
      // FrameLayout throws ClassCastException here, before any child lookup.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss, so only the first missing id
      // is reported: with the checkbox and password field present but no title, id still holds
      // R.id.dialog_with_pass_tv_title when the break lands.
      id = R.id.dialog_with_pass_cb_show_password;
      CheckBox dialogWithPassCbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithPassCbShowPassword == null) {
        break missingId;
      }

      id = R.id.dialog_with_pass_et_password;
      AppCompatEditText dialogWithPassEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithPassEtPassword == null) {
        break missingId;
      }

      id = R.id.dialog_with_pass_tv_title;
      MaterialTextView dialogWithPassTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithPassTvTitle == null) {
        break missingId;
      }

      id = R.id.item_dialog_pass_btn_no;
      MaterialTextView itemDialogPassBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogPassBtnNo == null) {
        break missingId;
      }

      id = R.id.item_dialog_pass_btn_yes;
      MaterialTextView itemDialogPassBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogPassBtnYes == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ItemDialogWithPassBinding((FrameLayout) rootView, dialogContainer,
          dialogWithPassCbShowPassword, dialogWithPassEtPassword, dialogWithPassTvTitle,
          itemDialogPassBtnNo, itemDialogPassBtnYes);
    }
    // Reached only through a break, so id is the failing lookup's id; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
