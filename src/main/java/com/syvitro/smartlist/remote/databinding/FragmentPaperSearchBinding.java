/*
 * Binds the fragment_paper_search layout, holding its RelativeLayout root, a DBGridView and a
 * ProgressBar. Callers either inflate the layout or pass an existing root to bind. bind checks
 * both ids in order and either returns a fully populated instance or throws with the name of the
 * first missing id.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.view.DBGridView;

public final class FragmentPaperSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DBGridView gridPagerSearch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind after both lookups succeeded, so both view fields are non-null.
   */
  private FragmentPaperSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull DBGridView gridPagerSearch, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gridPagerSearch = gridPagerSearch;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params. Attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_paper_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.grid_pager_search;
      DBGridView gridPagerSearch = ViewBindings.findChildViewById(rootView, id);
      if (gridPagerSearch == null) {
        break missingId;
      }

      // If grid_pager_search exists but progressBar does not, id equals R.id.progressBar when the
      // block is left, so the message names <package>:id/progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPaperSearchBinding((RelativeLayout) rootView, gridPagerSearch,
          progressBar);
    }
    // Resolves the failed numeric id to its resource name for a readable message, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
