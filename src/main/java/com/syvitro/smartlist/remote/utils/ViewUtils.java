/*
 * Builds a view background that paints its own drop shadow: a rounded rectangle whose paint
 * carries a shadow layer, wrapped in a LayerDrawable inset by the elevation so the blur has room
 * to draw inside the drawable's bounds. As a side effect it switches the given view to a software
 * layer.
 */
package com.syvitro.smartlist.remote.utils;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class ViewUtils {

    /**
     * A rounded background of the given colour with a soft shadow, inset by the elevation. The
     * shadow falls below for Gravity.BOTTOM, above for Gravity.TOP and evenly otherwise. All sizes
     * and colours are resource ids.
     */
    public static Drawable generateBackgroundWithShadow(View view, @ColorRes int backgroundColor,
                                                        @DimenRes int cornerRadius, @ColorRes int shadowColor,
                                                        @DimenRes int elevation, int shadowGravity) {
        float radius = view.getResources().getDimension(cornerRadius);
        // Dimensions resolve to pixels; the elevation is truncated to whole pixels for the insets
        // and padding.
        int elevationValue = (int) view.getResources().getDimension(elevation);
        int shadowColorValue = ContextCompat.getColor(view.getContext(), shadowColor);
        int backgroundColorValue = ContextCompat.getColor(view.getContext(), backgroundColor);

        // RoundRectShape takes an x and a y radius for each of the four corners, hence eight equal
        // values.
        float[] outerRadius = new float[8];
        Arrays.fill(outerRadius, radius);

        int dy;
        // The shadow offset is a third of the elevation by integer division: an elevation of 10 px
        // gives a dy of -3 for TOP and 3 for BOTTOM.
        switch (shadowGravity) {
            case Gravity.TOP:
                dy = -elevationValue / 3;
                break;
            case Gravity.BOTTOM:
                dy = elevationValue / 3;
                break;
            default:
                dy = 0;
                break;
        }

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
        shapeDrawable.setPadding(elevationValue, elevationValue, elevationValue, elevationValue);
        Paint paint = shapeDrawable.getPaint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColorValue);
        // The blur is a third of the corner radius, so 12 px corners give a 4 px blur, offset only
        // vertically.
        paint.setShadowLayer(radius / 3, 0, dy, shadowColorValue);

        // Shadow layers are drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);

        LayerDrawable drawable = new LayerDrawable(new Drawable[]{shapeDrawable});
        // The inset keeps the shape off the edges on all sides, leaving the elevation's width for
        // the shadow to spread into.
        drawable.setLayerInset(0, elevationValue, elevationValue, elevationValue, elevationValue);
        return drawable;
    }
}
