/*
 * Binds the overlay_layout layout, a FrameLayout root containing a close button, a collapsed view
 * with its image, and a root container. Bind looks up the four children by ID in order, and the
 * first one missing aborts binding with an exception naming it. Otherwise all views go into final
 * fields that callers read directly.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class OverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout collapseView;

  @NonNull
  public final ImageView collapsedIv;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Private, and bind is the only caller, so every field is non-null once an instance exists.
   */
  private OverlayLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout collapseView, @NonNull ImageView collapsedIv,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.collapseView = collapseView;
    this.collapsedIv = collapsedIv;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_btn, collapse_view, collapsed_iv, then root_container. If collapse_view
    // and root_container are both absent, only collapse_view is reported, because the block is
    // left at the first null.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.collapse_view;
      RelativeLayout collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.collapsed_iv;
      ImageView collapsedIv = ViewBindings.findChildViewById(rootView, id);
      if (collapsedIv == null) {
        break missingId;
      }

      id = R.id.root_container;
      RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before
      // this cast checks the root's type.
      return new OverlayLayoutBinding((FrameLayout) rootView, closeBtn, collapseView, collapsedIv,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
