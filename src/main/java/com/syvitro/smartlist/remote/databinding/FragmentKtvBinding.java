/*
 * Binds the views of the fragment_ktv layout to typed fields. Either inflate overload creates the
 * layout and hands its root to bind. bind finds eight required descendants in a fixed order and
 * builds the object only when all of them are present; otherwise it throws, naming the first id
 * that is absent. The fields are final and set once in the private constructor, so an instance
 * always holds views from a single inflated tree.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class FragmentKtvBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout only after every lookup succeeds,
   * so a root of another type fails with ClassCastException only once all eight views were found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeAccount;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etKtvId;

  /**
   * Declared as a Button despite its name, so the view with id iv_back must be a Button or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button ivBack;

  @NonNull
  public final LinearLayout rlButton;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvKtvInformation;

  @NonNull
  public final TextView tvTitleFunction;

  /**
   * Private, and called only from bind once every lookup returned a view, so none of the stored
   * references is null.
   */
  private FragmentKtvBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChangeAccount,
      @NonNull Button btnConfirm, @NonNull EditText etKtvId, @NonNull Button ivBack,
      @NonNull LinearLayout rlButton, @NonNull TextView tvContact,
      @NonNull TextView tvKtvInformation, @NonNull TextView tvTitleFunction) {
    this.rootView = rootView;
    this.btnChangeAccount = btnChangeAccount;
    this.btnConfirm = btnConfirm;
    this.etKtvId = etKtvId;
    this.ivBack = ivBack;
    this.rlButton = rlButton;
    this.tvContact = tvContact;
    this.tvKtvInformation = tvKtvInformation;
    this.tvTitleFunction = tvTitleFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKtvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container to build layout params from, and it is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately through addView, which runs only when attachToParent is true, so parent
    // may be null only when that flag is false.
    View root = inflater.inflate(R.layout.fragment_ktv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKtvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and landing
    // on the error path with id still holding the id that failed.
    missingId: {
      id = R.id.btn_change_account;
      Button btnChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAccount == null) {
        break missingId;
      }

      // If btn_confirm is absent while btn_change_account exists, the break leaves id equal to
      // R.id.btn_confirm and the remaining six ids are never looked up.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_ktv_id;
      EditText etKtvId = ViewBindings.findChildViewById(rootView, id);
      if (etKtvId == null) {
        break missingId;
      }

      id = R.id.iv_back;
      Button ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_button;
      LinearLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_ktv_information;
      TextView tvKtvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvKtvInformation == null) {
        break missingId;
      }

      id = R.id.tv_title_function;
      TextView tvTitleFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFunction == null) {
        break missingId;
      }

      return new FragmentKtvBinding((RelativeLayout) rootView, btnChangeAccount, btnConfirm,
          etKtvId, ivBack, rlButton, tvContact, tvKtvInformation, tvTitleFunction);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like <package>:id/btn_confirm rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
