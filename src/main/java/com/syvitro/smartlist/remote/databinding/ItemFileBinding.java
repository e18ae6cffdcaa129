/*
 * Binds the item_file layout: a RelativeLayout root holding a file image, a selection image, a
 * bottom LinearLayout, a RelativeLayout with id layout_root and a file-name text. The inflate
 * overloads create the tree from the layout resource and pass it to bind. bind finds the five
 * children in order and builds the binding only when all of them exist; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemFileBinding implements ViewBinding {
  /**
   * Holds the inflated or supplied root; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A descendant found by the id layout_root. It is a separate object from rootView, because the
   * child lookup searches only below the root and never matches the root itself.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvFileName;

  private ItemFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFile,
      @NonNull ImageView imgSelected, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imgFile = imgFile;
    this.imgSelected = imgSelected;
    this.layoutBottom = layoutBottom;
    this.layoutRoot = layoutRoot;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce the root's LayoutParams; attaching happens in the next step,
    // and only on request.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in declaration order; the first null ends the block with id still set to that
      // view's id.
      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a RelativeLayout fails here with ClassCastException. A
      // root that is not a ViewGroup never reaches this line, because every lookup on it returns
      // null.
      return new ItemFileBinding((RelativeLayout) rootView, imgFile, imgSelected, layoutBottom,
          layoutRoot, tvFileName);
    }
    // id holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
