/*
 * Binds the fragment_main_search layout's RelativeLayout root and three required descendants: a
 * LinearLayout, an HNViewPager and a CircleImageView held as progressBar. inflate creates the
 * layout and passes its root to bind. bind looks the three ids up in order and constructs the
 * binding only if every one is found; otherwise it throws, naming the first missing id.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.view.HNViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMainSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutPage;

  @NonNull
  public final HNViewPager pagerSearch;

  /**
   * Typed CircleImageView, so the view with id progressBar in this layout must be of that type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView progressBar;

  private FragmentMainSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutPage, @NonNull HNViewPager pagerSearch,
      @NonNull CircleImageView progressBar) {
    this.rootView = rootView;
    this.layoutPage = layoutPage;
    this.pagerSearch = pagerSearch;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params while
    // attachment stays a separate addView step, done only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_page;
      LinearLayout layoutPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage == null) {
        break missingId;
      }

      id = R.id.pager_search;
      HNViewPager pagerSearch = ViewBindings.findChildViewById(rootView, id);
      if (pagerSearch == null) {
        break missingId;
      }

      // R.id.progressBar is also used by other layouts with a different view type. The search
      // covers only views under this rootView, so it returns this tree's CircleImageView.
      id = R.id.progressBar;
      CircleImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a missing view is reported before a wrong root
      // type can raise ClassCastException.
      return new FragmentMainSearchBinding((RelativeLayout) rootView, layoutPage, pagerSearch,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
