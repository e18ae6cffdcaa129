/*
 * Wraps the mlb_placeholder layout, which exposes no child views, so the binding holds only its
 * root. Inflate builds the view and then delegates to bind, which is the single place an instance
 * is made.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvitro.smartlist.remote.R;

public final class MlbPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MlbPlaceholderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MlbPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlbPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mlb_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlbPlaceholderBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with an exception naming the parameter, since no child
    // lookup would otherwise touch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MlbPlaceholderBinding(rootView);
  }
}
