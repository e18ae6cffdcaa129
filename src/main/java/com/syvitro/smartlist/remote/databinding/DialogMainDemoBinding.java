/*
 * Binds the dialog_main_demo layout, a ScrollView root holding one LinearLayout, to typed fields;
 * the inflate overloads build the tree and pass it to bind, which throws if the LinearLayout is
 * absent.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class DialogMainDemoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Non-null in every instance, since bind is the only caller of the private constructor and
   * checks this view first.
   */
  @NonNull
  public final LinearLayout dialogLauncherButtonsLayout;

  private DialogMainDemoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout dialogLauncherButtonsLayout) {
    this.rootView = rootView;
    this.dialogLauncherButtonsLayout = dialogLauncherButtonsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters without attaching; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_main_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainDemoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // With a single required child, the only id the error can report is
      // dialog_launcher_buttons_layout.
      id = R.id.dialog_launcher_buttons_layout;
      LinearLayout dialogLauncherButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLauncherButtonsLayout == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException.
      return new DialogMainDemoBinding((ScrollView) rootView, dialogLauncherButtonsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
