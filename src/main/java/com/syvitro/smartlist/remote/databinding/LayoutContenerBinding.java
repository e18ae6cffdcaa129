/*
 * Inflates the layout_contener layout and binds its FrameLayout root, which is returned both by
 * getRoot and as layoutContainer, along with one FrameLayout child, frame_container, found by id.
 * With a single required lookup, bind checks and throws inline instead of using a labeled block.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class LayoutContenerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Same object as the root; no separate lookup produces it.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  private LayoutContenerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContenerBinding bind(@NonNull View rootView) {
    int id = R.id.frame_container;
    FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
    // A missing frame_container is the only failure that names an id. A root that is not a
    // FrameLayout instead fails at the cast below.
    if (frameContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout layoutContainer = (FrameLayout) rootView;

    // The same root is passed as both rootView and layoutContainer.
    return new LayoutContenerBinding(layoutContainer, frameContainer, layoutContainer);
  }
}
