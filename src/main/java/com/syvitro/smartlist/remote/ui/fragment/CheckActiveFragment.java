/*
 * Check page of activation: it fills two text views from its arguments and the device serial
 * number, and the public binding lets the hosting activity read them back before sending. After
 * the server answers, gotoActiveFragment moves the host on to the activated page.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.databinding.FragmentCheckActiveBinding;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;

/**
 * Check step: shows the phone number from the phone step ("phone_number") and this box's id;
 * ActiveDeviceActivity sends exactly what these two views show.
 */
public class CheckActiveFragment extends BaseFragment {
    public FragmentCheckActiveBinding binding;

    public static CheckActiveFragment newInstance(Bundle bundle) {
        CheckActiveFragment fragment = new CheckActiveFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCheckActiveBinding.inflate(inflater, container, false);
        showButtonBack(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to an empty string both when no arguments were set and when the bundle has no
        // "phone_number" key.
        String phone = getArguments() != null ? getArguments().getString("phone_number", "") : "";
        binding.tvPhoneNumber.setText(phone);
        binding.tvBoxId.setText(ApplicationUtils.getSerialNumber());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so nothing reads stale views between onDestroyView and the next
        // onCreateView.
        binding = null;
    }

    /**
     * Called after the activation server answered; the activated step shows what it stored.
     */
    public void gotoActiveFragment() {
        // An empty bundle is enough because the activated page reads its state from CachedUtils,
        // not from its arguments.
        getBaseActivity().changeFragmentBundle(FragmentEnums.ACTIVATED, true, new Bundle());
    }
}
