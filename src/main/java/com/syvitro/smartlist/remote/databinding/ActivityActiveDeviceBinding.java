/*
 * Binds the activity_active_device layout to typed fields, either by inflating it or by wrapping a
 * view that already exists. bind finds eight child views by id, two of them BlurView widgets from
 * the app's own package. main is not looked up; it is the root itself, so main and getRoot return
 * the same object. If any lookup is missing, bind throws a NullPointerException naming that id.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.blurview.BlurView;

public final class ActivityActiveDeviceBinding implements ViewBinding {
    /**
     * This must be a RelativeLayout, because bind casts the root to that type twice: once for main
     * and once for the constructor.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final BlurView layoutBottom;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    public final BlurView layoutHeader;
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final TextView tvHeader;

    private ActivityActiveDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
            @NonNull Button btnNext, @NonNull View dividerTop, @NonNull RelativeLayout header,
            @NonNull BlurView layoutBottom, @NonNull FrameLayout layoutContainer, @NonNull BlurView layoutHeader,
            @NonNull RelativeLayout main, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.dividerTop = dividerTop;
        this.header = header;
        this.layoutBottom = layoutBottom;
        this.layoutContainer = layoutContainer;
        this.layoutHeader = layoutHeader;
        this.main = main;
        this.tvHeader = tvHeader;
    }

@NonNull
@Override
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityActiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * parent may be null only when attachToParent is false; otherwise addView is called on it.
 */
@NonNull
public static ActivityActiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, so bind works on the same view
    // whether or not it is later added to parent.
    View root = inflater.inflate(R.layout.activity_active_device, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Lookups run in declaration order, so when two views are missing the message names the earlier
 * one, for example btn_next before header.
 */
@NonNull
public static ActivityActiveDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
        id = R.id.btn_back;
        Button btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
            break missingId;
        }

        id = R.id.btn_next;
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
            break missingId;
        }

        id = R.id.divider_top;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
            break missingId;
        }

        id = R.id.header;
        RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            break missingId;
        }

        id = R.id.layout_bottom;
        BlurView layoutBottom = ViewBindings.findChildViewById(rootView, id);
        if (layoutBottom == null) {
            break missingId;
        }

        id = R.id.layout_container;
        FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (layoutContainer == null) {
            break missingId;
        }

        id = R.id.layout_header;
        BlurView layoutHeader = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeader == null) {
            break missingId;
        }

        // This is taken from the root itself rather than searched for among its children. A root
        // of another type throws ClassCastException here, before tv_header is checked.
        RelativeLayout main = (RelativeLayout) rootView;

        id = R.id.tv_header;
        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvHeader == null) {
            break missingId;
        }

        // All eight lookups succeeded, and the constructor only stores these references.
        return new ActivityActiveDeviceBinding((RelativeLayout) rootView, btnBack, btnNext,
                dividerTop, header, layoutBottom, layoutContainer, layoutHeader, main, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
