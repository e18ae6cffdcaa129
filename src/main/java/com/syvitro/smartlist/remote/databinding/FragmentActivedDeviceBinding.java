/*
 * Binds the fragment_actived_device layout: a RelativeLayout root holding an ImageView and a
 * TextView that callers reach through final fields. Both inflate methods end in bind, which
 * requires img_active_done and then tv_message_title, and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class FragmentActivedDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActiveDone;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Private, so instances come only from bind, after both lookups returned non-null views.
   */
  private FragmentActivedDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActiveDone, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.imgActiveDone = imgActiveDone;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which is given to addView after inflation and
   * before bind.
   */
  @NonNull
  public static FragmentActivedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_actived_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if both IDs are missing, id is R.id.img_active_done when the first check breaks, so
   * only that name is reported.
   */
  @NonNull
  public static FragmentActivedDeviceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_active_done;
      ImageView imgActiveDone = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveDone == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root of the wrong class shows up as
      // ClassCastException only when both children exist.
      return new FragmentActivedDeviceBinding((RelativeLayout) rootView, imgActiveDone,
          tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
