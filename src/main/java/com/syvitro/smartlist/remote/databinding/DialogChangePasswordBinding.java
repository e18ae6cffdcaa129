/*
 * Binds the views of the dialog_change_password layout to typed fields: three EditTexts, six
 * TextViews, a LinearLayout and a CheckBox under a FrameLayout root. The inflate overloads create
 * the view tree from that layout and pass its root to bind, and bind can also take a root that is
 * already inflated. bind resolves every required child before it constructs the binding, so all
 * public fields of a returned object are non-null. The first child it cannot find ends in an
 * exception naming that child's id.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogChangePassBtnNo;

  @NonNull
  public final TextView dialogChangePassBtnYes;

  @NonNull
  public final LinearLayout dialogChangePassLlLayout;

  @NonNull
  public final TextView dialogChangePassTvTitle;

  /**
   * Same object as the root: bind assigns the cast root view here rather than searching for a
   * child, so dialogContainer and getRoot() return one FrameLayout.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final EditText passwordNew;

  @NonNull
  public final EditText passwordOld;

  @NonNull
  public final CheckBox showPassword;

  @NonNull
  public final TextView tvPasswordConfirm;

  @NonNull
  public final TextView tvPasswordNew;

  @NonNull
  public final TextView tvPasswordOld;

  /**
   * Private, so instances only come from bind after every child lookup has succeeded.
   */
  private DialogChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogChangePassBtnNo, @NonNull TextView dialogChangePassBtnYes,
      @NonNull LinearLayout dialogChangePassLlLayout, @NonNull TextView dialogChangePassTvTitle,
      @NonNull FrameLayout dialogContainer, @NonNull EditText passwordConfirm,
      @NonNull EditText passwordNew, @NonNull EditText passwordOld, @NonNull CheckBox showPassword,
      @NonNull TextView tvPasswordConfirm, @NonNull TextView tvPasswordNew,
      @NonNull TextView tvPasswordOld) {
    this.rootView = rootView;
    this.dialogChangePassBtnNo = dialogChangePassBtnNo;
    this.dialogChangePassBtnYes = dialogChangePassBtnYes;
    this.dialogChangePassLlLayout = dialogChangePassLlLayout;
    this.dialogChangePassTvTitle = dialogChangePassTvTitle;
    this.dialogContainer = dialogContainer;
    this.passwordConfirm = passwordConfirm;
    this.passwordNew = passwordNew;
    this.passwordOld = passwordOld;
    this.showPassword = showPassword;
    this.tvPasswordConfirm = tvPasswordConfirm;
    this.tvPasswordNew = tvPasswordNew;
    this.tvPasswordOld = tvPasswordOld;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters written on the root in XML are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, so with both password_new and
      // tv_password_old absent the exception reports password_new.
      id = R.id.dialog_change_pass_btn_no;
      TextView dialogChangePassBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangePassBtnNo == null) {
        break missingId;
      }

      id = R.id.dialog_change_pass_btn_yes;
      TextView dialogChangePassBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangePassBtnYes == null) {
        break missingId;
      }

      id = R.id.dialog_change_pass_ll_layout;
      LinearLayout dialogChangePassLlLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangePassLlLayout == null) {
        break missingId;
      }

      id = R.id.dialog_change_pass_tv_title;
      TextView dialogChangePassTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangePassTvTitle == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup or null check and id is not
      // changed at this step; it can never be the reported missing view.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.password_confirm;
      EditText passwordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.password_new;
      EditText passwordNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew == null) {
        break missingId;
      }

      id = R.id.password_old;
      EditText passwordOld = ViewBindings.findChildViewById(rootView, id);
      if (passwordOld == null) {
        break missingId;
      }

      id = R.id.showPassword;
      CheckBox showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_confirm;
      TextView tvPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tv_password_new;
      TextView tvPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNew == null) {
        break missingId;
      }

      id = R.id.tv_password_old;
      TextView tvPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordOld == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, and only after
      // all children were found.
      return new DialogChangePasswordBinding((FrameLayout) rootView, dialogChangePassBtnNo,
          dialogChangePassBtnYes, dialogChangePassLlLayout, dialogChangePassTvTitle,
          dialogContainer, passwordConfirm, passwordNew, passwordOld, showPassword,
          tvPasswordConfirm, tvPasswordNew, tvPasswordOld);
    }
    // No instance is built on this path, so a partly found set of views is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
