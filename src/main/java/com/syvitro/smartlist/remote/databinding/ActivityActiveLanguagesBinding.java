/*
 * Binds the activity_active_languages layout to typed fields, either by inflating it or by
 * wrapping an already inflated view. bind searches for eleven child views in a fixed order and
 * builds an instance only when every one is found. The constructor is private, so no instance can
 * exist with a null field. Both inflate overloads end in bind, and a missing view produces a
 * NullPointerException naming that id.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ActivityActiveLanguagesBinding implements ViewBinding {
    /**
     * This is the root, which bind casts to RelativeLayout. A layout whose top element is another
     * type fails with ClassCastException instead of the missing-view message.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final ImageView btnTestMode;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final RelativeLayout layoutLanguages;
    /**
     * Only the ListView reference is held. No adapter is set here, so rows appear only after the
     * caller attaches one.
     */
    @NonNull
    public final ListView listViewLanguages;
    @NonNull
    public final TextView tvCurrentLanguages;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvTitleLanguages;
    @NonNull
    public final View viewLine;

    /**
     * Takes references in the same order bind finds them. Any new view id in the layout needs a
     * field, a parameter here and a lookup in bind.
     */
    private ActivityActiveLanguagesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
            @NonNull ImageView btnTestMode, @NonNull View dividerTop, @NonNull LinearLayout layoutBottom,
            @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutLanguages,
            @NonNull ListView listViewLanguages, @NonNull TextView tvCurrentLanguages, @NonNull TextView tvHeader,
            @NonNull TextView tvTitleLanguages, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnTestMode = btnTestMode;
        this.dividerTop = dividerTop;
        this.layoutBottom = layoutBottom;
        this.layoutHeader = layoutHeader;
        this.layoutLanguages = layoutLanguages;
        this.listViewLanguages = listViewLanguages;
        this.tvCurrentLanguages = tvCurrentLanguages;
        this.tvHeader = tvHeader;
        this.tvTitleLanguages = tvTitleLanguages;
        this.viewLine = viewLine;
    }

@NonNull
@Override
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * This is the same as the three-argument form with no parent and no attach, so the root's layout_
 * attributes are not applied until it is added to a parent.
 */
@NonNull
public static ActivityActiveLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * Passing attachToParent as true with a null parent throws NullPointerException at addView.
 */
@NonNull
public static ActivityActiveLanguagesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_active_languages, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    // Works on the inflated layout root, not the parent, because inflation was done without
    // attaching.
    return bind(root);
}

/**
 * Each lookup overwrites id before searching, so a failed search leaves id pointing at the missing
 * view. For example, with list_view_languages absent, the six earlier views are found, the block
 * exits, and the message names list_view_languages.
 */
@NonNull
public static ActivityActiveLanguagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // A break skips the return, so only a complete set of views reaches the constructor.
    missingId: {
        id = R.id.btn_next;
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
            break missingId;
        }

        id = R.id.btn_test_mode;
        ImageView btnTestMode = ViewBindings.findChildViewById(rootView, id);
        if (btnTestMode == null) {
            break missingId;
        }

        id = R.id.divider_top;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
            break missingId;
        }

        id = R.id.layout_bottom;
        LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
        if (layoutBottom == null) {
            break missingId;
        }

        id = R.id.layout_header;
        RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeader == null) {
            break missingId;
        }

        id = R.id.layout_languages;
        RelativeLayout layoutLanguages = ViewBindings.findChildViewById(rootView, id);
        if (layoutLanguages == null) {
            break missingId;
        }

        id = R.id.list_view_languages;
        ListView listViewLanguages = ViewBindings.findChildViewById(rootView, id);
        if (listViewLanguages == null) {
            break missingId;
        }

        id = R.id.tv_current_languages;
        TextView tvCurrentLanguages = ViewBindings.findChildViewById(rootView, id);
        if (tvCurrentLanguages == null) {
            break missingId;
        }

        id = R.id.tv_header;
        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvHeader == null) {
            break missingId;
        }

        id = R.id.tv_title_languages;
        TextView tvTitleLanguages = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleLanguages == null) {
            break missingId;
        }

        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            break missingId;
        }

        return new ActivityActiveLanguagesBinding((RelativeLayout) rootView, btnNext, btnTestMode,
                dividerTop, layoutBottom, layoutHeader, layoutLanguages, listViewLanguages,
                tvCurrentLanguages, tvHeader, tvTitleLanguages, viewLine);
    }
    // getResourceName gives the full package:type/name form of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
