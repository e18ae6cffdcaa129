package com.syvitro.smartlist.remote.widget.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

/**
 * Gaussian blur through RenderScript. One RenderScript context is shared by all instances, since
 * adapters create one per row. Where RenderScript can't start, bitmaps are returned unblurred.
 */
public class RenderScriptBlur implements BlurAlgorithm {
    private static final String TAG = "RenderScriptBlur";
    private static RenderScript sRenderScript;
    private static ScriptIntrinsicBlur sBlurScript;
    /**
     * Once set, no later call tries to create RenderScript again.
     */
    private static boolean sUnavailable = false;

    private final Context mContext;

    public RenderScriptBlur(Context context) {
        // The application context keeps the shared RenderScript from holding on to the first
        // caller's activity.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private boolean prepare() {
        if (sBlurScript == null && !sUnavailable) {
            try {
                sRenderScript = RenderScript.create(mContext);
                sBlurScript = ScriptIntrinsicBlur.create(sRenderScript, Element.U8_4(sRenderScript));
            } catch (Throwable e) {
                Log.e(TAG, "RenderScript unavailable: " + e);
                sUnavailable = true;
            }
        }
        return sBlurScript != null;
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        // ScriptIntrinsicBlur only takes radii in (0, 25].
        float radius = Math.min(25f, blurRadius);
        // A zero or negative radius leaves the bitmap untouched.
        if (radius <= 0f || !prepare()) {
            return bitmap;
        }
        try {
            Allocation input = Allocation.createFromBitmap(sRenderScript, bitmap);
            Allocation output = Allocation.createTyped(sRenderScript, input.getType());
            // Calls must not overlap, since the shared script keeps radius and input between these
            // steps.
            sBlurScript.setRadius(radius);
            sBlurScript.setInput(input);
            sBlurScript.forEach(output);
            // The result goes back into the given bitmap, so callers always get the same object
            // back. BlurView treats that as an in-place blur.
            output.copyTo(bitmap);
            input.destroy();
            output.destroy();
        } catch (Throwable e) {
            // Even on failure the given bitmap is returned.
            Log.e(TAG, "blur failed: " + e);
        }
        return bitmap;
    }

    /** The shared RenderScript context lives as long as the process, so there is nothing to free per instance. */
    @Override
    public void destroy() {
    }
}
