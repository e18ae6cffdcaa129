/*
 * Preference category for the framework preference screens whose title view is recolored to the
 * white color resource when created; the constructors only pass their arguments to
 * PreferenceCategory.
 */
package com.syvitro.smartlist.remote.widget.view;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;

public class SyrevioPreferenceCategory extends PreferenceCategory {
    public static final String TAG = "SyrevioPreferenceCategory";

    public SyrevioPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SyrevioPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyrevioPreferenceCategory(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The cast assumes the superclass view is a TextView; a different view type would throw
        // ClassCastException here.
        TextView titleView = (TextView) super.onCreateView(parent);
        titleView.setTextColor(parent.getResources().getColor(R.color.white));
        return titleView;
    }
}
