/*
 * Binds item_languages, whose RelativeLayout root must contain one MaterialTextView with id
 * tv_values_languages. Both inflate overloads end in bind. bind looks up that single view and
 * either returns the binding or throws a NullPointerException carrying the id's resource name.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syvitro.smartlist.remote.R;

public final class ItemLanguagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView tvValuesLanguages;

  private ItemLanguagesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView tvValuesLanguages) {
    this.rootView = rootView;
    this.tvValuesLanguages = tvValuesLanguages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams, then attaches only on request; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; the id is kept in a local only so the
    // message can name it.
    int id = R.id.tv_values_languages;
    MaterialTextView tvValuesLanguages = ViewBindings.findChildViewById(rootView, id);
    if (tvValuesLanguages == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast after the lookup, so a ViewGroup root of another type throws
    // ClassCastException here.
    return new ItemLanguagesBinding((RelativeLayout) rootView, tvValuesLanguages);
  }
}
