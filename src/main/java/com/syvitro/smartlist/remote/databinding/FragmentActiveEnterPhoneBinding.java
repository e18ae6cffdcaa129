/*
 * Binds the fragment_active_enter_phone layout, under a RelativeLayout root, to five typed
 * children: an EditText, a platform KeyboardView, an inner RelativeLayout and two TextViews.
 * Either inflate method ends in bind, which checks the IDs in declaration order. It returns a
 * binding only when every ID resolves, and otherwise throws a NullPointerException carrying the
 * missing ID's resource name. The fields are final and set once in the private constructor, so a
 * binding never changes which views it points to.
 */
package com.syvitro.smartlist.remote.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class FragmentActiveEnterPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edPhoneNumber;

  /**
   * This is the android.inputmethodservice KeyboardView class. The view with ID keyboardView must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KeyboardView keyboardView;

  /**
   * Found by findChildViewById, which searches only below the root, so this is always a different
   * view from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layoutEnterPhone;

  @NonNull
  public final TextView tvMessageBonusActive;

  @NonNull
  public final TextView tvMessageTitle;

  private FragmentActiveEnterPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edPhoneNumber, @NonNull KeyboardView keyboardView,
      @NonNull RelativeLayout layoutEnterPhone, @NonNull TextView tvMessageBonusActive,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.edPhoneNumber = edPhoneNumber;
    this.keyboardView = keyboardView;
    this.layoutEnterPhone = layoutEnterPhone;
    this.tvMessageBonusActive = tvMessageBonusActive;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false and addView is called separately, so the root is attached only when
   * asked. parent must be non-null in that case, and the attach happens before bind can fail.
   */
  @NonNull
  public static FragmentActiveEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_enter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: on a tree where ed_phone_number exists but keyboardView does not, id is
   * R.id.keyboardView at the break, and the three IDs after it are never checked.
   */
  @NonNull
  public static FragmentActiveEnterPhoneBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.ed_phone_number;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.layout_enter_phone;
      RelativeLayout layoutEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterPhone == null) {
        break missingId;
      }

      id = R.id.tv_message_bonus_active;
      TextView tvMessageBonusActive = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBonusActive == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child lookup has succeeded, so a
      // root of the wrong class is caught last.
      return new FragmentActiveEnterPhoneBinding((RelativeLayout) rootView, edPhoneNumber,
          keyboardView, layoutEnterPhone, tvMessageBonusActive, tvMessageTitle);
    }
    // id holds the ID of the failed lookup. getResourceName throws Resources.NotFoundException if
    // that ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
