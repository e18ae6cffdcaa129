/*
 * Inflates the item_singer layout, looks up a CircleImageView, a LinearLayout and a TextView under
 * its RelativeLayout root, and keeps them in final fields. Inflation and lookup share one path,
 * since both inflate overloads hand the new view to bind.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSingerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgSinger;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvFullSinger;

  private ItemSingerBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imgSinger,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvFullSinger) {
    this.rootView = rootView;
    this.imgSinger = imgSinger;
    this.layoutRoot = layoutRoot;
    this.tvFullSinger = tvFullSinger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent supplies layout params only. Attaching is done separately below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_singer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.img_singer;
      CircleImageView imgSinger = ViewBindings.findChildViewById(rootView, id);
      if (imgSinger == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_full_singer;
      TextView tvFullSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSinger == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children were found, so a wrong
      // root type surfaces as ClassCastException, not as a missing id.
      return new ItemSingerBinding((RelativeLayout) rootView, imgSinger, layoutRoot, tvFullSinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
