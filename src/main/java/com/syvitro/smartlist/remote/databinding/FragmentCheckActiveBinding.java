/*
 * Holds typed references to the eight named child views of the check-active layout so callers
 * reach them as fields instead of searching by id. Both inflate overloads end in bind, which
 * resolves every child in a fixed order before calling the private constructor, so no instance
 * exists with a missing view. If any child is absent, bind throws a NullPointerException naming
 * the first id it could not find. A root that is not a RelativeLayout fails the cast instead.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

public final class FragmentCheckActiveBinding implements ViewBinding {
    /**
     * Private and typed as RelativeLayout so getRoot can return the concrete layout rather than a
     * plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutActiveBrief;

    @NonNull
    public final LinearLayout layoutBoxId;

    @NonNull
    public final LinearLayout layoutPhoneNumber;

    @NonNull
    public final TextView tvBoxId;

    @NonNull
    public final TextView tvConfirmSettingUp;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvTitleBoxId;

    @NonNull
    public final TextView tvTitlePhoneNumber;

    /**
     * Only bind calls this, and every field is final, so each reference is set once and never
     * replaced.
     */
    private FragmentCheckActiveBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutActiveBrief, @NonNull LinearLayout layoutBoxId,
            @NonNull LinearLayout layoutPhoneNumber, @NonNull TextView tvBoxId,
            @NonNull TextView tvConfirmSettingUp, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvTitleBoxId, @NonNull TextView tvTitlePhoneNumber) {
        this.rootView = rootView;
        this.layoutActiveBrief = layoutActiveBrief;
        this.layoutBoxId = layoutBoxId;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.tvBoxId = tvBoxId;
        this.tvConfirmSettingUp = tvConfirmSettingUp;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTitleBoxId = tvTitleBoxId;
        this.tvTitlePhoneNumber = tvTitlePhoneNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. Attaching is done just below by
        // addView, which dereferences parent, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_check_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckActiveBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Each step stores its id before searching, so when a break leaves the block, id still
            // holds the one that was missing.
            id = R.id.layout_active_brief;
            RelativeLayout layoutActiveBrief = ViewBindings.findChildViewById(rootView, id);
            if (layoutActiveBrief == null) {
                break missingId;
            }

            id = R.id.layout_box_id;
            LinearLayout layoutBoxId = ViewBindings.findChildViewById(rootView, id);
            if (layoutBoxId == null) {
                break missingId;
            }

            id = R.id.layout_phone_number;
            LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_box_id;
            TextView tvBoxId = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxId == null) {
                break missingId;
            }

            id = R.id.tv_confirm_setting_up;
            TextView tvConfirmSettingUp = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmSettingUp == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_title_box_id;
            TextView tvTitleBoxId = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBoxId == null) {
                break missingId;
            }

            id = R.id.tv_title_phone_number;
            TextView tvTitlePhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePhoneNumber == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the views are passed in the same order
            // as the fields.
            return new FragmentCheckActiveBinding((RelativeLayout) rootView, layoutActiveBrief,
                    layoutBoxId, layoutPhoneNumber, tvBoxId, tvConfirmSettingUp, tvPhoneNumber,
                    tvTitleBoxId, tvTitlePhoneNumber);
        }
        // Converts the numeric id to its resource name, so a missing tv_phone_number yields a
        // message ending in that entry's full name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
