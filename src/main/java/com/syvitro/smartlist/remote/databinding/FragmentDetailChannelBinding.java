/*
 * Gives typed access to the detail-channel layout: a circular image, a song list, an info
 * container, a progress bar, three texts, and the root itself under a second name. inflate hands
 * the inflated tree to bind, which searches seven children by id and takes the root by cast. It
 * builds the binding only if nothing is missing. A missing child produces a NullPointerException
 * carrying that id's resource name.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.view.MyRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDetailChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivChannel;

    @NonNull
    public final MyRecyclerView listSong;

    @NonNull
    public final LinearLayout lnInfoChannel;

    @NonNull
    public final ProgressBar progressCircular;

    /**
     * Refers to the same LinearLayout as rootView; bind fills it by casting the root rather than
     * by a search.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvNameSinger;

    @NonNull
    public final TextView tvNoResult;

    /**
     * Receives the root twice, once as rootView for getRoot and once as root, both from bind.
     */
    private FragmentDetailChannelBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivChannel, @NonNull MyRecyclerView listSong,
            @NonNull LinearLayout lnInfoChannel, @NonNull ProgressBar progressCircular,
            @NonNull LinearLayout root, @NonNull TextView tvInfo, @NonNull TextView tvNameSinger,
            @NonNull TextView tvNoResult) {
        this.rootView = rootView;
        this.ivChannel = ivChannel;
        this.listSong = listSong;
        this.lnInfoChannel = lnInfoChannel;
        this.progressCircular = progressCircular;
        this.root = root;
        this.tvInfo = tvInfo;
        this.tvNameSinger = tvNameSinger;
        this.tvNoResult = tvNoResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then optionally added to parent. attachToParent true requires a
        // non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_detail_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailChannelBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // id is assigned before each search so the message after the block can name whichever
            // view was missing. With iv_channel absent, nothing else is checked.
            id = R.id.iv_channel;
            CircleImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
            if (ivChannel == null) {
                break missingId;
            }

            id = R.id.list_song;
            MyRecyclerView listSong = ViewBindings.findChildViewById(rootView, id);
            if (listSong == null) {
                break missingId;
            }

            id = R.id.ln_info_channel;
            LinearLayout lnInfoChannel = ViewBindings.findChildViewById(rootView, id);
            if (lnInfoChannel == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, so the root is taken
            // directly. This cast runs between lookups, so a root that is not a LinearLayout fails
            // here before tv_info is checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_name_singer;
            TextView tvNameSinger = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSinger == null) {
                break missingId;
            }

            id = R.id.tv_no_result;
            TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missingId;
            }

            // Reached only when all seven searches succeed.
            return new FragmentDetailChannelBinding((LinearLayout) rootView, ivChannel, listSong,
                    lnInfoChannel, progressCircular, root, tvInfo, tvNameSinger, tvNoResult);
        }
        // Resource name lookup turns the int id into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
