package com.syvitro.smartlist.remote.widget.blurview;

import android.graphics.Bitmap;

/**
 * Blurs the snapshot a BlurView takes of what lies behind it.
 */
public interface BlurAlgorithm {

    /** Returns the blurred picture; may be the given bitmap itself, changed in place or not at all. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    /** Frees what the algorithm holds. */
    void destroy();
}
