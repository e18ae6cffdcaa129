/*
 * Gives a FrameLayout a generated background: every constructor applies, after the superclass
 * setup, the drawable that ViewUtils.generateBackgroundWithShadow builds for this view, so the
 * same look holds whether the view is created in code or from XML.
 */
package com.syvitro.smartlist.remote.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.utils.ViewUtils;

public class RoundLinerLayoutNormal extends FrameLayout {
    public RoundLinerLayoutNormal(@NonNull Context context) {
        super(context);
        initBackground();
    }

    public RoundLinerLayoutNormal(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public RoundLinerLayoutNormal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    private void initBackground() {
        // Arguments are a transparent fill color, the radius_corner and elevation dimensions, the
        // shadowColor color and centered gravity, all passed as resource ids or constants.
        this.setBackground(ViewUtils.generateBackgroundWithShadow(this, android.R.color.transparent, R.dimen.radius_corner, R.color.shadowColor, R.dimen.elevation, Gravity.CENTER));
    }
}
