/*
 * Final activation page: when its view is built it reads the cached activation flag once and shows
 * either the done icon with the activated text or the failure title; gotoMain then replaces the
 * host activity with MainActivity. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.databinding.FragmentActivedDeviceBinding;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DirectionUtils;

/**
 * Last activation step: shows the activation state the server answered (CachedUtils.isActive());
 * Next opens the main screen either way, which runs in test mode while not active.
 */
public class ActivatedFragment extends BaseFragment {
    FragmentActivedDeviceBinding binding;

    public static ActivatedFragment newInstance(Bundle bundle) {
        ActivatedFragment fragment = new ActivatedFragment();
        // A null bundle leaves the fragment with no arguments at all.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentActivedDeviceBinding.inflate(inflater, container, false);
        // Passes false to the host's back-button helper, where the check step passes true.
        showButtonBack(false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here, so the page shows the cached state as it was when the view was created; a
        // later change is not reflected until the view is rebuilt.
        boolean isActive = CachedUtils.isActive();
        binding.imgActiveDone.setVisibility(isActive ? View.VISIBLE : View.GONE);
        binding.tvMessageTitle.setText(isActive ? R.string.info_device_activated : R.string.title_message_active_fail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view, and the binding holds views that are
        // only valid while that view exists.
        binding = null;
    }

    public void gotoMain() {
        Intent intent = new Intent(getBaseActivity(), MainActivity.class);
        DirectionUtils.changeActivity(getBaseActivity(), R.anim.slide_in_from_right, R.anim.slide_out_to_left, true, intent);
    }
}
