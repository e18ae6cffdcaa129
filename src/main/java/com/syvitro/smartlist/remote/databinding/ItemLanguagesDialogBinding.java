/*
 * Holds typed references to the views of the item_languages_dialog layout, so callers can reach
 * the OK button, the ListView, a radio group with three radio buttons, and the keyboard, language
 * and title labels without repeated id lookups. Either inflate method builds the view tree and
 * passes its root to bind. bind finds each required child by id and calls the private constructor
 * only when every one is present. The root must be a FrameLayout; getRoot returns it, and it is
 * also exposed as dialogContainer.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemLanguagesDialogBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to FrameLayout, and the constructor stores it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Same object as rootView. bind fills both from a cast of the one root, so there is no separate
   * container view to look up.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final RelativeLayout layoutKeyboard;

  @NonNull
  public final RelativeLayout layoutLanguages;

  @NonNull
  public final RelativeLayout layoutTextSize;

  @NonNull
  public final ListView listViewLanguages;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RelativeLayout popupRoot;

  @NonNull
  public final RadioGroup radioGroupTextSize;

  @NonNull
  public final RadioButton radioLarge;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final RadioButton radioSmall;

  @NonNull
  public final TextView tvCurrentLanguages;

  @NonNull
  public final TextView tvKeyboardChoose;

  @NonNull
  public final TextView tvKeyboardValue01;

  @NonNull
  public final TextView tvTitleKeyboard;

  @NonNull
  public final TextView tvTitleLanguages;

  @NonNull
  public final TextView tvTitleTextSize;

  private ItemLanguagesDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull FrameLayout dialogContainer, @NonNull RelativeLayout layoutKeyboard,
      @NonNull RelativeLayout layoutLanguages, @NonNull RelativeLayout layoutTextSize,
      @NonNull ListView listViewLanguages, @NonNull LinearLayout mainContent,
      @NonNull RelativeLayout popupRoot, @NonNull RadioGroup radioGroupTextSize,
      @NonNull RadioButton radioLarge, @NonNull RadioButton radioNormal,
      @NonNull RadioButton radioSmall, @NonNull TextView tvCurrentLanguages,
      @NonNull TextView tvKeyboardChoose, @NonNull TextView tvKeyboardValue01,
      @NonNull TextView tvTitleKeyboard, @NonNull TextView tvTitleLanguages,
      @NonNull TextView tvTitleTextSize) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dialogContainer = dialogContainer;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutLanguages = layoutLanguages;
    this.layoutTextSize = layoutTextSize;
    this.listViewLanguages = listViewLanguages;
    this.mainContent = mainContent;
    this.popupRoot = popupRoot;
    this.radioGroupTextSize = radioGroupTextSize;
    this.radioLarge = radioLarge;
    this.radioNormal = radioNormal;
    this.radioSmall = radioSmall;
    this.tvCurrentLanguages = tvCurrentLanguages;
    this.tvKeyboardChoose = tvKeyboardChoose;
    this.tvKeyboardValue01 = tvKeyboardValue01;
    this.tvTitleKeyboard = tvTitleKeyboard;
    this.tvTitleLanguages = tvTitleLanguages;
    this.tvTitleTextSize = tvTitleTextSize;
  }

  /**
   * Returns the FrameLayout that bind received. When inflate was not asked to attach it, this is
   * the view to add to a window or parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container at inflation time, and the caller must add getRoot() itself.
   */
  @NonNull
  public static ItemLanguagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; passing parent still lets it build layout
   * parameters for the root. The root is then added by hand only when attachToParent is true, and
   * in that case parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemLanguagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_languages_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and throws NullPointerException naming the first id
   * that is absent, so a layout that drops any required view fails here rather than at later use.
   * rootView must be a FrameLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemLanguagesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block, id still holds the id
      // that was not found.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by cast instead of a lookup and can never
      // be the missing view.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.layout_keyboard;
      RelativeLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_languages;
      RelativeLayout layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      id = R.id.layout_text_size;
      RelativeLayout layoutTextSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSize == null) {
        break missingId;
      }

      id = R.id.list_view_languages;
      ListView listViewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (listViewLanguages == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.popup_root;
      RelativeLayout popupRoot = ViewBindings.findChildViewById(rootView, id);
      if (popupRoot == null) {
        break missingId;
      }

      id = R.id.radio_group_text_size;
      RadioGroup radioGroupTextSize = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTextSize == null) {
        break missingId;
      }

      id = R.id.radio_large;
      RadioButton radioLarge = ViewBindings.findChildViewById(rootView, id);
      if (radioLarge == null) {
        break missingId;
      }

      id = R.id.radio_normal;
      RadioButton radioNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioNormal == null) {
        break missingId;
      }

      id = R.id.radio_small;
      RadioButton radioSmall = ViewBindings.findChildViewById(rootView, id);
      if (radioSmall == null) {
        break missingId;
      }

      id = R.id.tv_current_languages;
      TextView tvCurrentLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLanguages == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_choose;
      TextView tvKeyboardChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardChoose == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_value01;
      TextView tvKeyboardValue01 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardValue01 == null) {
        break missingId;
      }

      id = R.id.tv_title_keyboard;
      TextView tvTitleKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_title_languages;
      TextView tvTitleLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLanguages == null) {
        break missingId;
      }

      id = R.id.tv_title_text_size;
      TextView tvTitleTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextSize == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the root field, which
      // gives the same object as dialogContainer.
      return new ItemLanguagesDialogBinding((FrameLayout) rootView, btnOk, dialogContainer,
          layoutKeyboard, layoutLanguages, layoutTextSize, listViewLanguages, mainContent,
          popupRoot, radioGroupTextSize, radioLarge, radioNormal, radioSmall, tvCurrentLanguages,
          tvKeyboardChoose, tvKeyboardValue01, tvTitleKeyboard, tvTitleLanguages, tvTitleTextSize);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing OK button yields a message ending in :id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
