/*
 * Binds the fragment_search layout, whose root is a FrameLayout, to fifteen public view fields.
 * These include a BlurView, an EditText, several containers, a MyRecyclerView, a ProgressBar, text
 * views in a LinearLayoutCompat and a TagContainerLayout. inflate builds the layout and passes the
 * root to bind, which finds fourteen descendants by id in a fixed order and throws, naming the
 * first one missing. The root field is the root view itself, so root and getRoot() give the same
 * FrameLayout.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.androidtagview.TagContainerLayout;
import com.syvitro.smartlist.remote.widget.blurview.BlurView;
import com.syvitro.smartlist.remote.widget.view.MyRecyclerView;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the tree. Unlike the other fields it is private and exposed only through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final MyRecyclerView listSong;

  @NonNull
  public final LinearLayout lnSearch;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Typed LinearLayout, so the view with id rl_search must be a LinearLayout or a subclass, or
   * bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayout rlSearch;

  /**
   * Same FrameLayout as rootView, set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayoutCompat tabModeSearch;

  @NonNull
  public final TextView tabSearchKara;

  @NonNull
  public final TextView tabSearchMv;

  @NonNull
  public final TextView tabSearchSc;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final EditText tiepSearch;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Reached only from bind after every lookup succeeded, so all sixteen stored references are
   * non-null and root equals rootView.
   */
  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull ImageView ivDeleteSearch, @NonNull RelativeLayout layoutSearch,
      @NonNull MyRecyclerView listSong, @NonNull LinearLayout lnSearch,
      @NonNull ProgressBar progressCircular, @NonNull LinearLayout rlSearch,
      @NonNull FrameLayout root, @NonNull LinearLayoutCompat tabModeSearch,
      @NonNull TextView tabSearchKara, @NonNull TextView tabSearchMv, @NonNull TextView tabSearchSc,
      @NonNull TagContainerLayout tagView, @NonNull EditText tiepSearch,
      @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivDeleteSearch = ivDeleteSearch;
    this.layoutSearch = layoutSearch;
    this.listSong = listSong;
    this.lnSearch = lnSearch;
    this.progressCircular = progressCircular;
    this.rlSearch = rlSearch;
    this.root = root;
    this.tabModeSearch = tabModeSearch;
    this.tabSearchKara = tabSearchKara;
    this.tabSearchMv = tabSearchMv;
    this.tabSearchSc = tabSearchSc;
    this.tagView = tagView;
    this.tiepSearch = tiepSearch;
    this.tvNoResult = tvNoResult;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the container type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment happens through the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns null for every id when rootView is not a ViewGroup. Such a root
      // fails at this first lookup, and the message names blur_view.
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // If several views under the root share this id, the search walks the root's children in
      // order and returns the first match found under the earliest child.
      id = R.id.list_song;
      MyRecyclerView listSong = ViewBindings.findChildViewById(rootView, id);
      if (listSong == null) {
        break missingId;
      }

      id = R.id.ln_search;
      LinearLayout lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // Casts the root rather than searching for it, because the lookup covers only descendants. A
      // non-FrameLayout root throws ClassCastException here, before tab_mode_search and the later
      // ids are checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tab_mode_search;
      LinearLayoutCompat tabModeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabModeSearch == null) {
        break missingId;
      }

      id = R.id.tab_search_kara;
      TextView tabSearchKara = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchKara == null) {
        break missingId;
      }

      id = R.id.tab_search_mv;
      TextView tabSearchMv = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchMv == null) {
        break missingId;
      }

      id = R.id.tab_search_sc;
      TextView tabSearchSc = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchSc == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagContainerLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Example: with every earlier view present but tiep_search absent, id holds R.id.tiep_search
      // at the break, and tv_no_result is never looked up.
      id = R.id.tiep_search;
      EditText tiepSearch = ViewBindings.findChildViewById(rootView, id);
      if (tiepSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      return new FragmentSearchBinding((FrameLayout) rootView, blurView, ivDeleteSearch,
          layoutSearch, listSong, lnSearch, progressCircular, rlSearch, root, tabModeSearch,
          tabSearchKara, tabSearchMv, tabSearchSc, tagView, tiepSearch, tvNoResult);
    }
    // Converts the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
