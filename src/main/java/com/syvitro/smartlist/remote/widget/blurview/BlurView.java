package com.syvitro.smartlist.remote.widget.blurview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvitro.smartlist.remote.R;

import java.util.Arrays;

/**
 * A FrameLayout that shows a blurred copy of the part of its root view lying behind it, tinted
 * with blurOverlayColor. Before each frame the root is drawn at 1/8 size into a bitmap; only when
 * that snapshot changed is it blurred again and this view redrawn. Without setupWith, or when the
 * algorithm can't blur, the overlay still shows.
 */
public class BlurView extends FrameLayout {
    /**
     * Snapshot downscale factor. A 400x200 view gives a 50x25 bitmap, and ceil keeps remainders,
     * so 401 gives 51.
     */
    private static final float SCALE = 8f;
    /** Set while any BlurView draws its root, so blur views don't show up in blur snapshots. */
    private static boolean sCapturing = false;

    private int mOverlayColor;
    private ViewGroup mRoot;
    private BlurAlgorithm mBlurAlgorithm;
    private Drawable mFrameClearDrawable;
    private float mBlurRadius = 16f;
    private Bitmap mInternalBitmap;
    private Canvas mInternalCanvas;
    private Bitmap mBlurredBitmap;
    private int[] mPixels = new int[0];
    /**
     * While null, the next pre-draw blurs again even if the pixels are unchanged.
     */
    private int[] mLastPixels;
    private boolean mListening = false;
    private final int[] mRootLocation = new int[2];
    private final int[] mOwnLocation = new int[2];
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            updateBlur();
            // Returning true lets the frame go on; false would cancel it.
            return true;
        }
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BlurView, defStyleAttr, 0);
        mOverlayColor = a.getColor(R.styleable.BlurView_blurOverlayColor, Color.TRANSPARENT);
        a.recycle();
        // FrameLayout otherwise skips draw(), and the blur and overlay are painted there.
        setWillNotDraw(false);
    }

    /**
     * @param root the view whose content is blurred, usually an ancestor
     * @return this view, for setFrameClearDrawable and setBlurRadius
     */
    public BlurView setupWith(ViewGroup root, BlurAlgorithm algorithm) {
        // Drop the listener from the old root first, or it keeps firing after the switch.
        stopListening();
        this.mRoot = root;
        this.mBlurAlgorithm = algorithm;
        this.mBlurredBitmap = null;
        this.mLastPixels = null;
        // When not yet attached, onAttachedToWindow starts listening.
        if (isAttachedToWindow()) {
            startListening();
        }
        invalidate();
        return this;
    }

    /** Drawn under the root's content in each snapshot, e.g. the window background. */
    public BlurView setFrameClearDrawable(Drawable drawable) {
        this.mFrameClearDrawable = drawable;
        this.mLastPixels = null;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.mBlurRadius = radius;
        this.mLastPixels = null;
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startListening();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopListening();
        super.onDetachedFromWindow();
    }

    private void startListening() {
        if (mRoot != null && !mListening) {
            mRoot.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
            mListening = true;
        }
    }

    private void stopListening() {
        if (mRoot != null && mListening) {
            mRoot.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
        mListening = false;
    }

    private void updateBlur() {
        // The last blurred bitmap keeps showing while this returns early.
        if (sCapturing || mRoot == null || mBlurAlgorithm == null || !isShown()) {
            return;
        }
        int width = (int) Math.ceil(getWidth() / SCALE);
        int height = (int) Math.ceil(getHeight() / SCALE);
        if (width <= 0 || height <= 0) {
            return;
        }
        // The bitmap is reused until the size changes, or until an in-place blur has taken it.
        if (mInternalBitmap == null || mInternalBitmap.getWidth() != width || mInternalBitmap.getHeight() != height) {
            mInternalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mInternalCanvas = new Canvas(mInternalBitmap);
        }
        // Clear first, or transparent parts of the root would keep the previous snapshot's pixels.
        mInternalBitmap.eraseColor(Color.TRANSPARENT);
        mRoot.getLocationInWindow(mRootLocation);
        getLocationInWindow(mOwnLocation);

        int save = mInternalCanvas.save();
        // Scale to the bitmap, then shift by the root's offset from this view, so the root point
        // under this view's top-left lands at (0,0). With the root at y=0 and this view at y=300,
        // the shift is -300.
        mInternalCanvas.scale(width / (float) getWidth(), height / (float) getHeight());
        mInternalCanvas.translate(mRootLocation[0] - mOwnLocation[0], mRootLocation[1] - mOwnLocation[1]);
        if (mFrameClearDrawable != null) {
            // Drawn with its own bounds: it is often a background shared with another view.
            mFrameClearDrawable.draw(mInternalCanvas);
        }
        // Makes every BlurView inside the root skip drawing, so none shows up in this snapshot.
        sCapturing = true;
        try {
            mRoot.draw(mInternalCanvas);
        } finally {
            sCapturing = false;
            mInternalCanvas.restoreToCount(save);
        }
        // Invalidating on every pre-draw would schedule frames forever, so only a changed
        // snapshot is blurred and shown.
        if (mPixels.length != width * height) {
            // Reused across frames and resized only with the snapshot.
            mPixels = new int[width * height];
        }
        mInternalBitmap.getPixels(mPixels, 0, width, 0, 0, width, height);
        // An unchanged snapshot means no new blur and no invalidate. Without this, each pre-draw
        // would schedule another frame.
        if (mBlurredBitmap != null && Arrays.equals(mPixels, mLastPixels)) {
            return;
        }
        // Clone, since mPixels is overwritten on the next pre-draw.
        mLastPixels = mPixels.clone();
        mBlurredBitmap = mBlurAlgorithm.blur(mInternalBitmap, mBlurRadius);
        if (mBlurredBitmap == mInternalBitmap) {
            // Blurred in place: the next snapshot must go into a new bitmap.
            mInternalBitmap = null;
        }
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (sCapturing) {
            return;
        }
        // Stretches the small bitmap back over the whole view. The paint's bitmap filtering
        // smooths the 8x upscale.
        if (mBlurredBitmap != null && getWidth() > 0 && getHeight() > 0) {
            int save = canvas.save();
            canvas.scale(getWidth() / (float) mBlurredBitmap.getWidth(), getHeight() / (float) mBlurredBitmap.getHeight());
            canvas.drawBitmap(mBlurredBitmap, 0, 0, mPaint);
            canvas.restoreToCount(save);
        }
        // The overlay is drawn even without a blurred bitmap. Children are drawn after it, on top.
        canvas.drawColor(mOverlayColor);
        super.draw(canvas);
    }
}
