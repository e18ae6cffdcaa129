/*
 * Binds the activity_about_us layout to typed fields, either by inflating it or by wrapping a view
 * tree that already exists. bind looks up eighteen child views by id and is the only caller of the
 * private constructor. As a result, every field is non-null once an instance exists. Both inflate
 * overloads end in bind, which fails fast with a NullPointerException naming the first id it
 * cannot find.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * This is the layout root. bind casts it to RelativeLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView code;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final LinearLayout layoutBoxDetail;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final TextView tvBoxDatePublish;
    @NonNull
    public final TextView tvBoxName;
    @NonNull
    public final TextView tvDatePublish;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvHotline;
    @NonNull
    public final TextView tvInfoSupport;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvTitleHotline;
    @NonNull
    public final TextView tvTitleWebsite;
    @NonNull
    public final TextView tvVersionBoxName;
    @NonNull
    public final TextView tvVersionName;
    @NonNull
    public final TextView tvWebsite;

    /**
     * Arguments arrive in the same order as the lookups in bind. Adding a view to the layout means
     * adding a field, a parameter here and a lookup in bind.
     */
    private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView code, @NonNull View dividerTop, @NonNull LinearLayout layoutBoxDetail,
            @NonNull LinearLayout layoutContainer, @NonNull RelativeLayout layoutHeader,
            @NonNull TextView tvBoxDatePublish, @NonNull TextView tvBoxName, @NonNull TextView tvDatePublish,
            @NonNull TextView tvHeader, @NonNull TextView tvHotline, @NonNull TextView tvInfoSupport,
            @NonNull TextView tvProductName, @NonNull TextView tvTitleHotline, @NonNull TextView tvTitleWebsite,
            @NonNull TextView tvVersionBoxName, @NonNull TextView tvVersionName, @NonNull TextView tvWebsite) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.code = code;
        this.dividerTop = dividerTop;
        this.layoutBoxDetail = layoutBoxDetail;
        this.layoutContainer = layoutContainer;
        this.layoutHeader = layoutHeader;
        this.tvBoxDatePublish = tvBoxDatePublish;
        this.tvBoxName = tvBoxName;
        this.tvDatePublish = tvDatePublish;
        this.tvHeader = tvHeader;
        this.tvHotline = tvHotline;
        this.tvInfoSupport = tvInfoSupport;
        this.tvProductName = tvProductName;
        this.tvTitleHotline = tvTitleHotline;
        this.tvTitleWebsite = tvTitleWebsite;
        this.tvVersionBoxName = tvVersionBoxName;
        this.tvVersionName = tvVersionName;
        this.tvWebsite = tvWebsite;
    }

/**
 * Returns the same root view that was given to bind.
 */
@NonNull
@Override
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * Inflates without a parent, so the root's layout_ attributes from XML are not turned into
 * LayoutParams until the view is attached somewhere.
 */
@NonNull
public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must not be null, because addView is called on it directly.
 */
@NonNull
public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to the
    // parent. It still returns the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
        // The view is added with the LayoutParams created during inflation.
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Checks the children in a fixed order and stops at the first one that is absent. For example, if
 * tv_hotline is missing, id still holds R.id.tv_hotline when the block exits, and the message
 * names it.
 */
@NonNull
public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, while the
    // success path returns from inside it.
    missingId: {
        id = R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
            break missingId;
        }

        id = R.id.code;
        ImageView code = ViewBindings.findChildViewById(rootView, id);
        if (code == null) {
            break missingId;
        }

        id = R.id.divider_top;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
            break missingId;
        }

        id = R.id.layout_box_detail;
        LinearLayout layoutBoxDetail = ViewBindings.findChildViewById(rootView, id);
        if (layoutBoxDetail == null) {
            break missingId;
        }

        id = R.id.layout_container;
        LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (layoutContainer == null) {
            break missingId;
        }

        id = R.id.layout_header;
        RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeader == null) {
            break missingId;
        }

        id = R.id.tv_box_date_publish;
        TextView tvBoxDatePublish = ViewBindings.findChildViewById(rootView, id);
        if (tvBoxDatePublish == null) {
            break missingId;
        }

        id = R.id.tv_box_name;
        TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
        if (tvBoxName == null) {
            break missingId;
        }

        id = R.id.tv_date_publish;
        TextView tvDatePublish = ViewBindings.findChildViewById(rootView, id);
        if (tvDatePublish == null) {
            break missingId;
        }

        id = R.id.tv_header;
        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvHeader == null) {
            break missingId;
        }

        id = R.id.tv_hotline;
        TextView tvHotline = ViewBindings.findChildViewById(rootView, id);
        if (tvHotline == null) {
            break missingId;
        }

        id = R.id.tv_info_support;
        TextView tvInfoSupport = ViewBindings.findChildViewById(rootView, id);
        if (tvInfoSupport == null) {
            break missingId;
        }

        id = R.id.tv_product_name;
        TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
        if (tvProductName == null) {
            break missingId;
        }

        id = R.id.tv_title_hotline;
        TextView tvTitleHotline = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleHotline == null) {
            break missingId;
        }

        id = R.id.tv_title_website;
        TextView tvTitleWebsite = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleWebsite == null) {
            break missingId;
        }

        id = R.id.tv_version_box_name;
        TextView tvVersionBoxName = ViewBindings.findChildViewById(rootView, id);
        if (tvVersionBoxName == null) {
            break missingId;
        }

        id = R.id.tv_version_name;
        TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
        if (tvVersionName == null) {
            break missingId;
        }

        id = R.id.tv_website;
        TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
        if (tvWebsite == null) {
            break missingId;
        }

        // Every lookup has passed at this point. The cast throws ClassCastException if the root is
        // not a RelativeLayout.
        return new ActivityAboutUsBinding((RelativeLayout) rootView, btnBack, code, dividerTop,
                layoutBoxDetail, layoutContainer, layoutHeader, tvBoxDatePublish, tvBoxName,
                tvDatePublish, tvHeader, tvHotline, tvInfoSupport, tvProductName, tvTitleHotline,
                tvTitleWebsite, tvVersionBoxName, tvVersionName, tvWebsite);
    }
    // This is reached only through a break, so id is the last id tried, which is the missing one.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
