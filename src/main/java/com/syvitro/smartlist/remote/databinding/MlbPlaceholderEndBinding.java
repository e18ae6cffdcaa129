/*
 * Holds just the root of the mlb_placeholder_end layout, which has no child views to bind. Both
 * inflate overloads end in bind, which is the only path to an instance.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvitro.smartlist.remote.R;

public final class MlbPlaceholderEndBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MlbPlaceholderEndBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MlbPlaceholderEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlbPlaceholderEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. If attachToParent is true, the caller must pass a
    // non-null parent, because addView is invoked on it.
    View root = inflater.inflate(R.layout.mlb_placeholder_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlbPlaceholderEndBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MlbPlaceholderEndBinding(rootView);
  }
}
