/*
 * Binds the item_progress_bar layout, whose RelativeLayout root holds a ProgressBar and a message
 * TextView. inflate builds the tree and hands it to bind. bind finds the two children by id and
 * throws NullPointerException naming the missing one if either is absent.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as rootView. bind fills it from the root cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout itemProgressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvMessage;

  private ItemProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemProgressBar, @NonNull ProgressBar progressBar1,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.itemProgressBar = itemProgressBar;
    this.progressBar1 = progressBar1;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView runs only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before either
      // lookup.
      RelativeLayout itemProgressBar = (RelativeLayout) rootView;

      // Ids are checked in the order progressBar1 then tv_message, so if both are missing, only
      // progressBar1 is named.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemProgressBarBinding((RelativeLayout) rootView, itemProgressBar, progressBar1,
          tvMessage);
    }
    // Turns the failed id into its resource name, which gives a message such as Missing required
    // view with ID: followed by a name ending in :id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
