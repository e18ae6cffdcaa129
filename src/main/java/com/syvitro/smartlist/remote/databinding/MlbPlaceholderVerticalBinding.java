/*
 * Holds only the root of the mlb_placeholder_vertical layout, which has no bound children.
 * Inflating and binding an existing view both produce an instance through bind, which rejects a
 * null view.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvitro.smartlist.remote.R;

public final class MlbPlaceholderVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MlbPlaceholderVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MlbPlaceholderVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlbPlaceholderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mlb_placeholder_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlbPlaceholderVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MlbPlaceholderVerticalBinding(rootView);
  }
}
