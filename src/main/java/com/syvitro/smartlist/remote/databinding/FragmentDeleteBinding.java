/*
 * Binds the delete layout's nine child views (two buttons, an image, two layouts, two lists, an
 * edit field and a text) to final fields so callers use them without id lookups. inflate always
 * inflates without attaching, then, if asked, adds the root to the parent itself before handing it
 * to bind. bind checks each id in declaration order and builds the instance only when every view
 * is present. Otherwise it throws with the name of the first id not found.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class FragmentDeleteBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final ImageView ivDeleteSearch;

    @NonNull
    public final LinearLayout layoutRecycler;

    @NonNull
    public final RelativeLayout layoutSearch;

    @NonNull
    public final RecyclerView recyclerGenre;

    @NonNull
    public final RecyclerView recyclerSongAndSinger;

    @NonNull
    public final EditText tiepSearch;

    @NonNull
    public final TextView tvGuide;

    /**
     * Instances come only from bind after all nine views have been found, so none of these fields
     * is ever null.
     */
    private FragmentDeleteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnDelete, @NonNull ImageView ivDeleteSearch,
            @NonNull LinearLayout layoutRecycler, @NonNull RelativeLayout layoutSearch,
            @NonNull RecyclerView recyclerGenre, @NonNull RecyclerView recyclerSongAndSinger,
            @NonNull EditText tiepSearch, @NonNull TextView tvGuide) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.ivDeleteSearch = ivDeleteSearch;
        this.layoutRecycler = layoutRecycler;
        this.layoutSearch = layoutSearch;
        this.recyclerGenre = recyclerGenre;
        this.recyclerSongAndSinger = recyclerSongAndSinger;
        this.tiepSearch = tiepSearch;
        this.tvGuide = tvGuide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when a parent is given, so the parent only shapes the
        // root's layout params. The addView below does the attaching and needs parent non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss. If btn_cancel is found but
            // btn_delete is not, id holds R.id.btn_delete at the break and the remaining seven
            // views are never searched.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.iv_delete_search;
            ImageView ivDeleteSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteSearch == null) {
                break missingId;
            }

            id = R.id.layout_recycler;
            LinearLayout layoutRecycler = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecycler == null) {
                break missingId;
            }

            id = R.id.layout_search;
            RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.recycler_genre;
            RecyclerView recyclerGenre = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGenre == null) {
                break missingId;
            }

            id = R.id.recycler_song_and_singer;
            RecyclerView recyclerSongAndSinger = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSongAndSinger == null) {
                break missingId;
            }

            id = R.id.tiep_search;
            EditText tiepSearch = ViewBindings.findChildViewById(rootView, id);
            if (tiepSearch == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            // The cast relies on the layout's root element being a RelativeLayout; any other type
            // throws ClassCastException here, after all lookups have passed.
            return new FragmentDeleteBinding((RelativeLayout) rootView, btnCancel, btnDelete,
                    ivDeleteSearch, layoutRecycler, layoutSearch, recyclerGenre,
                    recyclerSongAndSinger, tiepSearch, tvGuide);
        }
        // Only reached through a break, when id names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
