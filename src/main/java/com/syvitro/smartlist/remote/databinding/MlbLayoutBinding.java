/*
 * Wraps the mlb_layout layout, whose root view is itself a RecyclerView, so the binding exposes
 * that one view both as the root and as mlbRecyclerView. Callers either inflate the layout here or
 * hand an already inflated view to bind, and both paths end in bind.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvitro.smartlist.remote.R;

public final class MlbLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mlbRecyclerView;

  private MlbLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mlbRecyclerView) {
    this.rootView = rootView;
    this.mlbRecyclerView = mlbRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MlbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.mlb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlbLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the list. A root that is not a RecyclerView fails
    // here with ClassCastException.
    RecyclerView mlbRecyclerView = (RecyclerView) rootView;

    return new MlbLayoutBinding((RecyclerView) rootView, mlbRecyclerView);
  }
}
