/*
 * Inflates the item_song_offline layout and keeps a TextView and a plain View found under its
 * LinearLayout root. Both inflate overloads call bind, which checks text_offline before view_line
 * and throws with the first missing id.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ItemSongOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOffline;

  /**
   * Typed only as View, so any view class carrying the view_line id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private ItemSongOfflineBinding(@NonNull LinearLayout rootView, @NonNull TextView textOffline,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.textOffline = textOffline;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; adding the view to it is the next step.
    View root = inflater.inflate(R.layout.item_song_offline, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongOfflineBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.text_offline;
      TextView textOffline = ViewBindings.findChildViewById(rootView, id);
      if (textOffline == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached after both lookups succeed; the root must be a LinearLayout or the cast throws.
      return new ItemSongOfflineBinding((LinearLayout) rootView, textOffline, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
