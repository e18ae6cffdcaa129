/*
 * Binds the dialog_score_mode layout, a FrameLayout root with two CheckBoxes, three TextViews and
 * two LinearLayouts, to typed fields. The inflate overloads build the tree and hand its root to
 * bind. bind checks each required child in alphabetical order of id, uses the root itself for
 * dialogContainer, and only constructs the binding when everything is found. A missing child
 * produces an exception naming its id, so a returned binding never has a null field.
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

public final class DialogScoreModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbCheckKaraokeSyrevio;

  @NonNull
  public final CheckBox cbCheckKaraokeYoutube;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final TextView itemDialogTitleBtnNo;

  @NonNull
  public final TextView itemDialogTitleBtnYes;

  @NonNull
  public final LinearLayout layoutInfoScoreMode;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView mdStyledDialogTitle;

  /**
   * Private, so bind's checks stand behind every instance.
   */
  private DialogScoreModeBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbCheckKaraokeSyrevio, @NonNull CheckBox cbCheckKaraokeYoutube,
      @NonNull FrameLayout dialogContainer, @NonNull TextView itemDialogTitleBtnNo,
      @NonNull TextView itemDialogTitleBtnYes, @NonNull LinearLayout layoutInfoScoreMode,
      @NonNull LinearLayout mainContent, @NonNull TextView mdStyledDialogTitle) {
    this.rootView = rootView;
    this.cbCheckKaraokeSyrevio = cbCheckKaraokeSyrevio;
    this.cbCheckKaraokeYoutube = cbCheckKaraokeYoutube;
    this.dialogContainer = dialogContainer;
    this.itemDialogTitleBtnNo = itemDialogTitleBtnNo;
    this.itemDialogTitleBtnYes = itemDialogTitleBtnYes;
    this.layoutInfoScoreMode = layoutInfoScoreMode;
    this.mainContent = mainContent;
    this.mdStyledDialogTitle = mdStyledDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root comes back unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true; the manual addView below then does the
    // attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_score_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so it is reported whenever it is missing along with any later child; with
      // md_styled_dialog_title also absent, the message still names cb_check_karaoke_syrevio.
      id = R.id.cb_check_karaoke_syrevio;
      CheckBox cbCheckKaraokeSyrevio = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckKaraokeSyrevio == null) {
        break missingId;
      }

      id = R.id.cb_check_karaoke_youtube;
      CheckBox cbCheckKaraokeYoutube = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckKaraokeYoutube == null) {
        break missingId;
      }

      // No lookup here: the root is cast and id keeps cb_check_karaoke_youtube, so this step
      // either succeeds or throws ClassCastException, never the missing-view error.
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

      id = R.id.layout_info_score_mode;
      LinearLayout layoutInfoScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoScoreMode == null) {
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

      return new DialogScoreModeBinding((FrameLayout) rootView, cbCheckKaraokeSyrevio,
          cbCheckKaraokeYoutube, dialogContainer, itemDialogTitleBtnNo, itemDialogTitleBtnYes,
          layoutInfoScoreMode, mainContent, mdStyledDialogTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
