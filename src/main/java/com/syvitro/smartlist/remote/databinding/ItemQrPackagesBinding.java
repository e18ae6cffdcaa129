/*
 * Binds the item_qr_packages layout, a LinearLayout holding title, description and detail
 * TextViews and an ImageView named viewLine. inflate produces the tree, and bind looks up the four
 * children by id. bind constructs the binding only when all four exist; otherwise it throws
 * NullPointerException with the missing id's resource name.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemQrPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root under another name. It and rootView are the same object, both filled from one cast in
   * bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDesNamePackage;

  @NonNull
  public final TextView tvDetailNamePackage;

  @NonNull
  public final TextView tvTitleNamePackage;

  @NonNull
  public final ImageView viewLine;

  private ItemQrPackagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvDesNamePackage, @NonNull TextView tvDetailNamePackage,
      @NonNull TextView tvTitleNamePackage, @NonNull ImageView viewLine) {
    this.rootView = rootView;
    this.root = root;
    this.tvDesNamePackage = tvDesNamePackage;
    this.tvDetailNamePackage = tvDetailNamePackage;
    this.tvTitleNamePackage = tvTitleNamePackage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ItemQrPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater, and only when
    // attachToParent is true; parent must then not be null.
    View root = inflater.inflate(R.layout.item_qr_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrPackagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root of any other type throws ClassCastException before the lookups
      // begin.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_des_name_package;
      TextView tvDesNamePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvDesNamePackage == null) {
        break missingId;
      }

      id = R.id.tv_detail_name_package;
      TextView tvDetailNamePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNamePackage == null) {
        break missingId;
      }

      id = R.id.tv_title_name_package;
      TextView tvTitleNamePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNamePackage == null) {
        break missingId;
      }

      // viewLine is typed ImageView, so the view with id view_line must be an ImageView or a
      // subclass of it; otherwise the assignment from the generic lookup throws
      // ClassCastException.
      id = R.id.view_line;
      ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ItemQrPackagesBinding((LinearLayout) rootView, root, tvDesNamePackage,
          tvDetailNamePackage, tvTitleNamePackage, viewLine);
    }
    // The message names the first missing id in lookup order. For example, it ends in
    // :id/tv_des_name_package when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
