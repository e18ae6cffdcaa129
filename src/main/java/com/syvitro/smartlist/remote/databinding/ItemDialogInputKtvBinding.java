/*
 * Binds the item_dialog_input_ktv layout, an EditText, four TextViews and a LinearLayout found
 * under a FrameLayout root, to typed final fields. inflate creates the tree without attaching it
 * during inflation and hands it to bind. bind finds the six required children by id and stops at
 * the first absent one, so a returned instance has every field set. Because the fields are final,
 * binding a different tree means calling bind again for a new instance.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemDialogInputKtvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root into it instead of looking up a
   * child.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  /**
   * The binding holds only the view, not its contents, so the current text has to be read from
   * inputText each time it is needed.
   */
  @NonNull
  public final EditText inputText;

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

  private ItemDialogInputKtvBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer, @NonNull EditText inputText,
      @NonNull TextView itemDialogTitleBtnNo, @NonNull TextView itemDialogTitleBtnYes,
      @NonNull LinearLayout mainContent, @NonNull TextView mdStyledDialogTitle,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.inputText = inputText;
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
  public static ItemDialogInputKtvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the returned root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogInputKtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root;
    // attaching here would return the parent, which bind could not cast to FrameLayout.
    View root = inflater.inflate(R.layout.item_dialog_input_ktv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogInputKtvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // any id is checked.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      // Lookups follow alphabetical field order, so if input_text and message_text are both
      // missing, the exception names input_text.
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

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

      // Reached only after all six lookups return non-null views; the root is passed as both
      // rootView and dialogContainer.
      return new ItemDialogInputKtvBinding((FrameLayout) rootView, dialogContainer, inputText,
          itemDialogTitleBtnNo, itemDialogTitleBtnYes, mainContent, mdStyledDialogTitle,
          messageText);
    }
    // id is the resource of the lookup that just returned null, because each break leaves the
    // block right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
