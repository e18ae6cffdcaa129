/*
 * Binds the floating_widget_layout tree to three typed children under a FrameLayout root: two
 * ImageViews and a RelativeLayout. Both inflate methods end in bind, which looks up
 * close_floating_view, collapse_view and collapsed_iv in that order. It throws a
 * NullPointerException naming the first one not found. The root is cast to FrameLayout only after
 * all three children are found.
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

public final class FloatingWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeFloatingView;

  @NonNull
  public final RelativeLayout collapseView;

  @NonNull
  public final ImageView collapsedIv;

  private FloatingWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeFloatingView, @NonNull RelativeLayout collapseView,
      @NonNull ImageView collapsedIv) {
    this.rootView = rootView;
    this.closeFloatingView = closeFloatingView;
    this.collapseView = collapseView;
    this.collapsedIv = collapsedIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The view is attached with addView before
   * bind runs, so a failed bind leaves it attached.
   */
  @NonNull
  public static FloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only collapsed_iv is absent, the first two lookups succeed, id is
   * R.id.collapsed_iv at the break, and the message names that resource.
   */
  @NonNull
  public static FloatingWidgetLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.close_floating_view;
      ImageView closeFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatingView == null) {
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

      // The cast to FrameLayout happens only here, so a root of another class passes all three ID
      // checks and then fails with ClassCastException.
      return new FloatingWidgetLayoutBinding((FrameLayout) rootView, closeFloatingView,
          collapseView, collapsedIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
