/*
 * Gates activation behind the terms: the accept button is enabled only while the agreement box is
 * ticked, and its click replaces this screen with ActiveDeviceActivity through DirectionUtils.
 */
package com.syvitro.smartlist.remote.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.widget.utils.DirectionUtils;

/**
 * Terms of use shown before device activation; the accept button works only once the agreement
 * box is ticked, and leads to ActiveDeviceActivity.
 */
public class TermsAndConditionalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
        CheckBox showAccept = findViewById(R.id.showAccept);
        View btnAccept = findViewById(R.id.btn_accept);
        // Syncs the button with the box's current state before any change happens, so a box that
        // is already ticked when the view is set up does not leave the button disabled.
        btnAccept.setEnabled(showAccept.isChecked());
        showAccept.setOnCheckedChangeListener((buttonView, isChecked) -> btnAccept.setEnabled(isChecked));
        btnAccept.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActiveDeviceActivity.class);
            DirectionUtils.changeActivity(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left, true, intent);
        });
    }
}
