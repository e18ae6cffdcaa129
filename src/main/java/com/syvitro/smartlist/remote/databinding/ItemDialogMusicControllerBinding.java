/*
 * Inflates the item_dialog_music_controller layout, or wraps a view already inflated from it, and
 * holds typed references to its FrameLayout root and four descendants: two MaterialTextViews with
 * button IDs, a LinearLayout and a title MaterialTextView. Both inflate overloads end in bind, so
 * every instance is built from a view that passed the same ID checks. bind stops at the first
 * required view it cannot find and throws a NullPointerException naming that ID, so a constructed
 * binding never holds a null field. The fields are final and are not refreshed if the view tree
 * changes afterwards.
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

public final class ItemDialogMusicControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final MaterialTextView itemDialogTitleBtnStopMusic;

  @NonNull
  public final MaterialTextView itemDialogTitleBtnYes;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final MaterialTextView mdStyledDialogTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemDialogMusicControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer,
      @NonNull MaterialTextView itemDialogTitleBtnStopMusic,
      @NonNull MaterialTextView itemDialogTitleBtnYes, @NonNull LinearLayout mainContent,
      @NonNull MaterialTextView mdStyledDialogTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.itemDialogTitleBtnStopMusic = itemDialogTitleBtnStopMusic;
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
  public static ItemDialogMusicControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMusicControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and the returned view is
    // the layout's own root, which is what bind expects. Attaching happens below instead. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_dialog_music_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMusicControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a layout whose top view is not a FrameLayout
      // fails here with a ClassCastException before any ID is checked.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.item_dialog_title_btn_stop_music;
      // Lookups run in a fixed order and stop at the first miss. For example, if the stop-music
      // view is found but item_dialog_title_btn_yes is not, id still holds
      // R.id.item_dialog_title_btn_yes when the block is left.
      MaterialTextView itemDialogTitleBtnStopMusic = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTitleBtnStopMusic == null) {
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

      id = R.id.md_styled_dialog_title;
      MaterialTextView mdStyledDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdStyledDialogTitle == null) {
        break missingId;
      }

      return new ItemDialogMusicControllerBinding((FrameLayout) rootView, dialogContainer,
          itemDialogTitleBtnStopMusic, itemDialogTitleBtnYes, mainContent, mdStyledDialogTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
