/*
 * Binds the home layout's eleven child views (a button, two linear layouts, six lists, a nested
 * scroll view and a no-result text) to final fields under a CoordinatorLayout root. Callers either
 * use inflate, which inflates detached, optionally adds the root to the given parent and then
 * binds, or call bind on an already inflated tree. bind resolves the ids one by one in the order
 * written and builds the instance only if all eleven are present. The first absent id ends the
 * search and is reported by resource name in a NullPointerException.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.view.MyRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout so getRoot returns that type instead of a plain View.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnGame;

    @NonNull
    public final LinearLayout lnSongFav;

    @NonNull
    public final LinearLayout lnSoundcloud;

    @NonNull
    public final MyRecyclerView recyclerGenre;

    @NonNull
    public final MyRecyclerView recyclerSinger;

    @NonNull
    public final MyRecyclerView recyclerSong;

    @NonNull
    public final MyRecyclerView recyclerSongFav;

    @NonNull
    public final MyRecyclerView recyclerTrendingSyrevio;

    @NonNull
    public final MyRecyclerView recyclerTrendingSc;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView tvNoResult;

    /**
     * Private; bind is the sole caller and passes views in field order, so every field is non-null
     * once built.
     */
    private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnGame,
            @NonNull LinearLayout lnSongFav, @NonNull LinearLayout lnSoundcloud,
            @NonNull MyRecyclerView recyclerGenre, @NonNull MyRecyclerView recyclerSinger,
            @NonNull MyRecyclerView recyclerSong, @NonNull MyRecyclerView recyclerSongFav,
            @NonNull MyRecyclerView recyclerTrendingSyrevio,
            @NonNull MyRecyclerView recyclerTrendingSc, @NonNull NestedScrollView scrollview,
            @NonNull TextView tvNoResult) {
        this.rootView = rootView;
        this.btnGame = btnGame;
        this.lnSongFav = lnSongFav;
        this.lnSoundcloud = lnSoundcloud;
        this.recyclerGenre = recyclerGenre;
        this.recyclerSinger = recyclerSinger;
        this.recyclerSong = recyclerSong;
        this.recyclerSongFav = recyclerSongFav;
        this.recyclerTrendingSyrevio = recyclerTrendingSyrevio;
        this.recyclerTrendingSc = recyclerTrendingSc;
        this.scrollview = scrollview;
        this.tvNoResult = tvNoResult;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here regardless of the flag. Attaching is done by the addView below,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Every lookup sets id first. So on a miss such as recycler_song being absent after
            // btn_game through recycler_singer succeed, id equals R.id.recycler_song and the five
            // later views are never searched.
            id = R.id.btn_game;
            Button btnGame = ViewBindings.findChildViewById(rootView, id);
            if (btnGame == null) {
                break missingId;
            }

            id = R.id.ln_song_fav;
            LinearLayout lnSongFav = ViewBindings.findChildViewById(rootView, id);
            if (lnSongFav == null) {
                break missingId;
            }

            id = R.id.ln_soundcloud;
            LinearLayout lnSoundcloud = ViewBindings.findChildViewById(rootView, id);
            if (lnSoundcloud == null) {
                break missingId;
            }

            id = R.id.recycler_genre;
            MyRecyclerView recyclerGenre = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGenre == null) {
                break missingId;
            }

            id = R.id.recycler_singer;
            MyRecyclerView recyclerSinger = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSinger == null) {
                break missingId;
            }

            id = R.id.recycler_song;
            MyRecyclerView recyclerSong = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSong == null) {
                break missingId;
            }

            id = R.id.recycler_song_fav;
            MyRecyclerView recyclerSongFav = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSongFav == null) {
                break missingId;
            }

            id = R.id.recycler_trending_syrevio;
            MyRecyclerView recyclerTrendingSyrevio = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTrendingSyrevio == null) {
                break missingId;
            }

            id = R.id.recycler_trending_sc;
            MyRecyclerView recyclerTrendingSc = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTrendingSc == null) {
                break missingId;
            }

            // scrollview is searched like any other child, so it may sit anywhere beneath the
            // root, not only as a direct child.
            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.tv_no_result;
            TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missingId;
            }

            // Reached only when all eleven searches succeed; the cast requires the root element to
            // be a CoordinatorLayout and throws ClassCastException otherwise.
            return new FragmentHomeBinding((CoordinatorLayout) rootView, btnGame, lnSongFav,
                    lnSoundcloud, recyclerGenre, recyclerSinger, recyclerSong, recyclerSongFav,
                    recyclerTrendingSyrevio, recyclerTrendingSc, scrollview, tvNoResult);
        }
        // id still holds the failing lookup's id here, and getResourceName turns it into the name
        // shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
