/*
 * Binds the file layout's six child views (three linear layouts, a pager, a progress bar and a
 * no-result text) to final fields under a RelativeLayout root. inflate and bind follow one path:
 * inflate without attaching, optionally add to the parent, then bind searches each id in turn. The
 * binding is constructed only when all are found; otherwise bind throws with the first missing
 * id's name.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.view.HNViewPager;

public final class FragmentFileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutPage;

    @NonNull
    public final LinearLayout layoutSrcUsb;

    @NonNull
    public final HNViewPager pagerSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvNoResult;

    @NonNull
    public final LinearLayout viewLine;

    /**
     * Private, so a binding exists only after bind has found every view.
     */
    private FragmentFileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutPage,
            @NonNull LinearLayout layoutSrcUsb, @NonNull HNViewPager pagerSearch,
            @NonNull ProgressBar progressBar, @NonNull TextView tvNoResult,
            @NonNull LinearLayout viewLine) {
        this.rootView = rootView;
        this.layoutPage = layoutPage;
        this.layoutSrcUsb = layoutSrcUsb;
        this.pagerSearch = pagerSearch;
        this.progressBar = progressBar;
        this.tvNoResult = tvNoResult;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFileBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // The searched ids go in order, layout_page first; a miss breaks out with id still set
            // to the one that failed.
            id = R.id.layout_page;
            LinearLayout layoutPage = ViewBindings.findChildViewById(rootView, id);
            if (layoutPage == null) {
                break missingId;
            }

            id = R.id.layout_src_usb;
            LinearLayout layoutSrcUsb = ViewBindings.findChildViewById(rootView, id);
            if (layoutSrcUsb == null) {
                break missingId;
            }

            id = R.id.pager_search;
            HNViewPager pagerSearch = ViewBindings.findChildViewById(rootView, id);
            if (pagerSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // tv_no_result also appears in other layouts, but this search only looks under the
            // given root, so it binds this layout's view.
            id = R.id.tv_no_result;
            TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missingId;
            }

            id = R.id.view_line;
            LinearLayout viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; another root type throws ClassCastException
            // rather than the missing-view error.
            return new FragmentFileBinding((RelativeLayout) rootView, layoutPage, layoutSrcUsb,
                    pagerSearch, progressBar, tvNoResult, viewLine);
        }
        // Only a break gets here, so id is the last one assigned, which is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
