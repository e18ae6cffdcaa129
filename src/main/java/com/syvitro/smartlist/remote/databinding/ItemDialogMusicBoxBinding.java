/*
 * Binds the item_dialog_music_box layout, whose six checkboxes and dialog text views sit under a
 * FrameLayout root, to typed final fields. inflate builds the tree and passes it to bind. bind
 * resolves each required child by id in field-name order, aborts with a NullPointerException
 * naming the first absent id, and only then calls the private constructor. The binding sets no
 * listeners or grouping on the checkboxes; it only holds references to them.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemDialogMusicBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The six CheckBox fields are declared in string order of their names, where '0' sorts before
   * 'K', so cb100K comes before cb10K and cb200K before cb20K; bind checks them in the same order.
   */
  @NonNull
  public final CheckBox cb100K;

  @NonNull
  public final CheckBox cb10K;

  @NonNull
  public final CheckBox cb200K;

  @NonNull
  public final CheckBox cb20K;

  @NonNull
  public final CheckBox cb500K;

  @NonNull
  public final CheckBox cb50K;

  /**
   * Filled by casting the root itself, so it is the same object that getRoot returns.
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

  @NonNull
  public final TextView messageText;

  /**
   * Private so that only bind, after checking all eleven looked-up views for null, can create an
   * instance.
   */
  private ItemDialogMusicBoxBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cb100K,
      @NonNull CheckBox cb10K, @NonNull CheckBox cb200K, @NonNull CheckBox cb20K,
      @NonNull CheckBox cb500K, @NonNull CheckBox cb50K, @NonNull FrameLayout dialogContainer,
      @NonNull TextView itemDialogTitleBtnNo, @NonNull TextView itemDialogTitleBtnYes,
      @NonNull LinearLayout mainContent, @NonNull TextView mdStyledDialogTitle,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.cb100K = cb100K;
    this.cb10K = cb10K;
    this.cb200K = cb200K;
    this.cb20K = cb20K;
    this.cb500K = cb500K;
    this.cb50K = cb50K;
    this.dialogContainer = dialogContainer;
    this.itemDialogTitleBtnNo = itemDialogTitleBtnNo;
    this.itemDialogTitleBtnYes = itemDialogTitleBtnYes;
    this.mainContent = mainContent;
    this.mdStyledDialogTitle = mdStyledDialogTitle;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMusicBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMusicBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is left to addView
    // so the inflater returns the layout's own root.
    View root = inflater.inflate(R.layout.item_dialog_music_box, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMusicBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example: if cb_10_k and cb_50_k are both missing, cb_100_k passes, cb_10_k fails first,
      // and the message names cb_10_k.
      id = R.id.cb_100_k;
      CheckBox cb100K = ViewBindings.findChildViewById(rootView, id);
      if (cb100K == null) {
        break missingId;
      }

      id = R.id.cb_10_k;
      CheckBox cb10K = ViewBindings.findChildViewById(rootView, id);
      if (cb10K == null) {
        break missingId;
      }

      id = R.id.cb_200_k;
      CheckBox cb200K = ViewBindings.findChildViewById(rootView, id);
      if (cb200K == null) {
        break missingId;
      }

      id = R.id.cb_20_k;
      CheckBox cb20K = ViewBindings.findChildViewById(rootView, id);
      if (cb20K == null) {
        break missingId;
      }

      id = R.id.cb_500_k;
      CheckBox cb500K = ViewBindings.findChildViewById(rootView, id);
      if (cb500K == null) {
        break missingId;
      }

      id = R.id.cb_50_k;
      CheckBox cb50K = ViewBindings.findChildViewById(rootView, id);
      if (cb50K == null) {
        break missingId;
      }

      // This cast sits after the six checkbox lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when all six checkboxes were found.
      FrameLayout dialogContainer = (FrameLayout) rootView;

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

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root FrameLayout is passed twice, as rootView and as dialogContainer.
      return new ItemDialogMusicBoxBinding((FrameLayout) rootView, cb100K, cb10K, cb200K, cb20K,
          cb500K, cb50K, dialogContainer, itemDialogTitleBtnNo, itemDialogTitleBtnYes, mainContent,
          mdStyledDialogTitle, messageText);
    }
    // Only a break reaches this line, so id is the resource that was just found missing, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
