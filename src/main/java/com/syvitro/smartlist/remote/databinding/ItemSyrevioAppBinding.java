/*
 * Binds item_syrevio_app: an app icon image, an app name text, a delete image and a RelativeLayout
 * with id layout_root, all under a RelativeLayout root. inflate produces the tree and bind checks
 * it, so every public field of a returned binding is non-null. Any missing child makes bind throw
 * a NullPointerException naming the first such id.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

/**
 * Binds the views of item_syrevio_app; layoutMain is the root itself, the other four are looked up.
 */
public final class ItemSyrevioAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as layoutMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Unlike layoutMain, this is a descendant: the child lookup never returns the root, so
   * layoutRoot and layoutMain are different views.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  private ItemSyrevioAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ImageView imgDelete, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.imgDelete = imgDelete;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyrevioAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyrevioAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the LayoutParams here; attaching follows, and only on request.
    View root = inflater.inflate(R.layout.item_syrevio_app, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyrevioAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // If app_icon exists but app_name is missing, the break leaves id as R.id.app_name.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The cast does not change id, so a miss on layout_root afterwards is still reported by its
      // own name; a ViewGroup root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // rootView and layoutMain are passed the same object.
      return new ItemSyrevioAppBinding((RelativeLayout) rootView, appIcon, appName, imgDelete,
          layoutMain, layoutRoot);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
