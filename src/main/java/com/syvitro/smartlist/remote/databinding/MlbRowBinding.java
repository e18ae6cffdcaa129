/*
 * Binds the mlb_row layout, a LinearLayout root holding a title TextView and a nested
 * RecyclerView. Bind casts the root and looks up each required child by ID in a fixed order. It
 * then either builds the binding or throws, naming the first ID it could not find.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class MlbRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final RecyclerView rowRecyclerView;

  @NonNull
  public final TextView rowTitle;

  private MlbRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowLayout,
      @NonNull RecyclerView rowRecyclerView, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.rowRecyclerView = rowRecyclerView;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlbRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlbRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mlb_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlbRowBinding bind(@NonNull View rootView) {
    // The root itself serves as rowLayout, so rowLayout and getRoot() return the same object. A
    // root of another type fails here with ClassCastException.
    LinearLayout rowLayout = (LinearLayout) rootView;

    int id;
    // id always holds the ID currently being looked up, so breaking out of this block leaves the
    // missing one in it. For example, if row_recyclerView is found but row_title is not, id is
    // R.id.row_title at the break and the message names row_title.
    missingId: {
      id = R.id.row_recyclerView;
      RecyclerView rowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecyclerView == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      return new MlbRowBinding((LinearLayout) rootView, rowLayout, rowRecyclerView, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
