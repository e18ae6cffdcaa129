/*
 * Inflates the list_item layout and binds a RelativeLayout root with two ImageViews and a
 * TextView, each looked up by id and kept in a final field. Both inflate overloads share one path
 * into bind. bind checks the ids in the order list_item_background, list_item_icon,
 * list_item_text.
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

public final class ListItemBinding implements ViewBinding {
  /**
   * The root itself, returned by getRoot; none of the three public fields refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listItemBackground;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final TextView listItemText;

  private ListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listItemBackground, @NonNull ImageView listItemIcon,
      @NonNull TextView listItemText) {
    this.rootView = rootView;
    this.listItemBackground = listItemBackground;
    this.listItemIcon = listItemIcon;
    this.listItemText = listItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it separately below, so it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.list_item_background;
      ImageView listItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (listItemBackground == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_text;
      TextView listItemText = ViewBindings.findChildViewById(rootView, id);
      if (listItemText == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ListItemBinding((RelativeLayout) rootView, listItemBackground, listItemIcon,
          listItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
