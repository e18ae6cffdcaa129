/*
 * Binds the dialog_virtual_remote layout to typed fields: six image buttons, an OK button and the
 * layouts that hold them. The root FrameLayout is also exposed as dialogContainer. Both inflate
 * methods end in bind, which checks eleven child IDs in a fixed order and builds the binding only
 * if all of them are found. The first absent ID is reported in a NullPointerException by its
 * resource name.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class DialogVirtualRemoteBinding implements ViewBinding {
  /**
   * Same object as dialogContainer, because bind stores the one root under both names.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final ImageButton ibtnKeyDown;

  @NonNull
  public final ImageButton ibtnKeyLeft;

  @NonNull
  public final ImageButton ibtnKeyPlaylist;

  @NonNull
  public final ImageButton ibtnKeyReplay;

  @NonNull
  public final ImageButton ibtnKeyRight;

  @NonNull
  public final ImageButton ibtnKeyUp;

  /**
   * Declared as a Button, unlike the six ImageButton key fields, so the view with ID ibtn_ok must
   * be a Button or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button ibtnOk;

  /**
   * Typed as RelativeLayout, so bind casts the view with ID linearLayout2 to that class.
   */
  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final RelativeLayout rlControlOk;

  /**
   * Private, so only bind creates instances, after checking that every looked-up view is non-null.
   */
  private DialogVirtualRemoteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer, @NonNull ImageButton ibtnKeyDown,
      @NonNull ImageButton ibtnKeyLeft, @NonNull ImageButton ibtnKeyPlaylist,
      @NonNull ImageButton ibtnKeyReplay, @NonNull ImageButton ibtnKeyRight,
      @NonNull ImageButton ibtnKeyUp, @NonNull Button ibtnOk,
      @NonNull RelativeLayout linearLayout2, @NonNull LinearLayout llKeyboard,
      @NonNull LinearLayout llOk, @NonNull RelativeLayout rlControlOk) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.ibtnKeyDown = ibtnKeyDown;
    this.ibtnKeyLeft = ibtnKeyLeft;
    this.ibtnKeyPlaylist = ibtnKeyPlaylist;
    this.ibtnKeyReplay = ibtnKeyReplay;
    this.ibtnKeyRight = ibtnKeyRight;
    this.ibtnKeyUp = ibtnKeyUp;
    this.ibtnOk = ibtnOk;
    this.linearLayout2 = linearLayout2;
    this.llKeyboard = llKeyboard;
    this.llOk = llOk;
    this.rlControlOk = rlControlOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVirtualRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, and attaching happens through addView.
   * That call needs a non-null parent when attachToParent is true, and it runs before bind, so a
   * failed bind leaves the view attached.
   */
  @NonNull
  public static DialogVirtualRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_virtual_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups below run in a fixed order, so if several IDs are missing, the earliest one in
   * that order is reported. Example: if ibtn_key_left and ll_ok are both absent, id is
   * R.id.ibtn_key_left at the first break and only that name appears in the message.
   */
  @NonNull
  public static DialogVirtualRemoteBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Done before any lookup, because the container is the root itself and findChildViewById
      // searches only below the root. A root that is not a FrameLayout fails here with
      // ClassCastException before any ID is checked.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.ibtn_key_down;
      ImageButton ibtnKeyDown = ViewBindings.findChildViewById(rootView, id);
      if (ibtnKeyDown == null) {
        break missingId;
      }

      id = R.id.ibtn_key_left;
      ImageButton ibtnKeyLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibtnKeyLeft == null) {
        break missingId;
      }

      id = R.id.ibtn_key_playlist;
      ImageButton ibtnKeyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ibtnKeyPlaylist == null) {
        break missingId;
      }

      id = R.id.ibtn_key_replay;
      ImageButton ibtnKeyReplay = ViewBindings.findChildViewById(rootView, id);
      if (ibtnKeyReplay == null) {
        break missingId;
      }

      id = R.id.ibtn_key_right;
      ImageButton ibtnKeyRight = ViewBindings.findChildViewById(rootView, id);
      if (ibtnKeyRight == null) {
        break missingId;
      }

      id = R.id.ibtn_key_up;
      ImageButton ibtnKeyUp = ViewBindings.findChildViewById(rootView, id);
      if (ibtnKeyUp == null) {
        break missingId;
      }

      id = R.id.ibtn_ok;
      Button ibtnOk = ViewBindings.findChildViewById(rootView, id);
      if (ibtnOk == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.rl_control_ok;
      RelativeLayout rlControlOk = ViewBindings.findChildViewById(rootView, id);
      if (rlControlOk == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. rootView and dialogContainer receive the
      // same FrameLayout.
      return new DialogVirtualRemoteBinding((FrameLayout) rootView, dialogContainer, ibtnKeyDown,
          ibtnKeyLeft, ibtnKeyPlaylist, ibtnKeyReplay, ibtnKeyRight, ibtnKeyUp, ibtnOk,
          linearLayout2, llKeyboard, llOk, rlControlOk);
    }
    // id still holds the ID whose lookup broke out of the block, and it is turned into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
