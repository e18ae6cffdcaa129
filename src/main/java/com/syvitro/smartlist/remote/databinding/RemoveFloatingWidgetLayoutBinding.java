/*
 * Binds the remove_floating_widget_layout layout, a RelativeLayout root around one image view.
 * Bind requires the remove_img child and exposes the root twice, as getRoot() and as
 * removeRelativelayout, which are the same object.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class RemoveFloatingWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView removeImg;

  @NonNull
  public final RelativeLayout removeRelativelayout;

  private RemoveFloatingWidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView removeImg, @NonNull RelativeLayout removeRelativelayout) {
    this.rootView = rootView;
    this.removeImg = removeImg;
    this.removeRelativelayout = removeRelativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation here. Attaching happens next and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.remove_floating_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFloatingWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup guards this block. If remove_img is absent, id still holds R.id.remove_img
    // and the exception below names it.
    missingId: {
      id = R.id.remove_img;
      ImageView removeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeImg == null) {
        break missingId;
      }

      // There is no lookup for the container because it is the root, cast directly. A root of
      // another type therefore throws ClassCastException instead of the missing-ID error.
      RelativeLayout removeRelativelayout = (RelativeLayout) rootView;

      return new RemoveFloatingWidgetLayoutBinding((RelativeLayout) rootView, removeImg,
          removeRelativelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
