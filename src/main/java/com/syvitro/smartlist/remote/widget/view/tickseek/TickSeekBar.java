/*
 * A custom View holding one float progress value. Every way of setting it, from the XML attribute,
 * setProgress or a touch, goes through snap, which clamps the value to [mMin, mMax] and, with
 * ticks, moves it to the nearest tick. updateProgress is the only place that stores the value,
 * redraws and calls the listener. onMeasure and onDraw share the same geometry helpers, so the
 * measured height always leaves room for what is drawn. The track is inset by half the larger of
 * the thumb and tick-mark sizes.
 */
package com.syvitro.smartlist.remote.widget.view.tickseek;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syvitro.smartlist.remote.R;

/**
 * A seek bar from tsb_min to tsb_max. With tsb_ticks_count of 2 or more the progress only takes
 * the tick values, which split the range evenly, and tick marks (tsb_show_tick_marks_type
 * none=0, oval=1, square=2, divider=3) and tick texts (tsb_tick_texts_array, else the values)
 * can be drawn under the track.
 */
public class TickSeekBar extends View {

    /**
     * Receives the progress already rounded to int. fromUser is true only for touch changes.
     */
    public interface OnSeekChangeListener {
        /** Called whenever the progress value changes. */
        void onSeeking(TickSeekBar seekBar, int progress, boolean fromUser);
    }

    private float mMin;
    private float mMax;
    private float mProgress;
    /**
     * Below 2 there are no ticks: the progress is continuous and nothing but the track and thumb
     * is drawn.
     */
    private int mTicksCount;
    private boolean mUserSeekable;
    private int mThumbColor;
    private float mThumbSize;
    private int mTrackBackgroundColor;
    private float mTrackBackgroundSize;
    private int mTrackProgressColor;
    private float mTrackProgressSize;
    /**
     * 0 draws no marks, 1 draws circles, and any other value draws squares.
     */
    private int mTickMarksType;
    private int mTickMarksColor;
    private float mTickMarksSize;
    private boolean mShowTickTexts;
    /**
     * Optional labels matched to ticks by index. Ticks beyond its length fall back to their
     * numeric value.
     */
    private CharSequence[] mTickTexts;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekChangeListener mListener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TickSeekBar, defStyleAttr, 0);
        mMin = a.getFloat(R.styleable.TickSeekBar_tsb_min, 0f);
        // Max is raised to at least min, so the range is never negative, and a range of zero is
        // handled separately wherever it would divide.
        mMax = Math.max(mMin, a.getFloat(R.styleable.TickSeekBar_tsb_max, 100f));
        mTicksCount = a.getInt(R.styleable.TickSeekBar_tsb_ticks_count, 0);
        mUserSeekable = a.getBoolean(R.styleable.TickSeekBar_tsb_user_seekable, true);
        mThumbColor = a.getColor(R.styleable.TickSeekBar_tsb_thumb_color, 0xFF009688);
        mThumbSize = a.getDimension(R.styleable.TickSeekBar_tsb_thumb_size, 14 * density);
        mTrackBackgroundColor = a.getColor(R.styleable.TickSeekBar_tsb_track_background_color, 0xFFD7D7D7);
        mTrackBackgroundSize = a.getDimension(R.styleable.TickSeekBar_tsb_track_background_size, 2 * density);
        mTrackProgressColor = a.getColor(R.styleable.TickSeekBar_tsb_track_progress_color, 0xFF009688);
        mTrackProgressSize = a.getDimension(R.styleable.TickSeekBar_tsb_track_progress_size, 2 * density);
        mTickMarksType = a.getInt(R.styleable.TickSeekBar_tsb_show_tick_marks_type, 0);
        mTickMarksColor = a.getColor(R.styleable.TickSeekBar_tsb_tick_marks_color, 0xFF009688);
        mTickMarksSize = a.getDimension(R.styleable.TickSeekBar_tsb_tick_marks_size, 8 * density);
        mShowTickTexts = a.getBoolean(R.styleable.TickSeekBar_tsb_show_tick_texts, false);
        mTickTexts = a.getTextArray(R.styleable.TickSeekBar_tsb_tick_texts_array);
        mTextPaint.setColor(a.getColor(R.styleable.TickSeekBar_tsb_tick_texts_color, 0xFF009688));
        mTextPaint.setTextSize(a.getDimension(R.styleable.TickSeekBar_tsb_tick_texts_size,
                13 * context.getResources().getDisplayMetrics().scaledDensity));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Must run after min, max and tick count are read, because snap depends on them.
        mProgress = snap(a.getFloat(R.styleable.TickSeekBar_tsb_progress, mMin));
        a.recycle();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Rounds the float. With range 0..10 and 4 ticks, the second tick is 3.33 and reports 3.
     */
    public int getProgress() {
        return Math.round(mProgress);
    }

    /** Values outside the range are clamped; with ticks the nearest tick value is taken. */
    public void setProgress(float progress) {
        updateProgress(snap(progress), false);
    }

    private boolean hasTicks() {
        return mTicksCount >= 2;
    }

    /**
     * Example: range 0..100 with 5 ticks gives a step of 25. Then 60 becomes 2.4 steps, rounds to
     * 2 and gives 50, while 63 becomes 2.52, rounds to 3 and gives 75.
     */
    private float snap(float value) {
        float v = Math.max(mMin, Math.min(mMax, value));
        if (!hasTicks() || mMax == mMin) {
            return v;
        }
        float step = (mMax - mMin) / (mTicksCount - 1);
        return mMin + Math.round((v - mMin) / step) * step;
    }

    private void updateProgress(float value, boolean fromUser) {
        // Compares floats, so the listener may fire even when the rounded int it receives is
        // unchanged. It always redraws.
        boolean changed = value != mProgress;
        mProgress = value;
        invalidate();
        if (changed && mListener != null) {
            mListener.onSeeking(this, getProgress(), fromUser);
        }
    }

    private float trackLeft() {
        // Half the larger of the thumb and tick-mark sizes keeps a thumb at either end from being
        // clipped.
        return getPaddingLeft() + Math.max(mThumbSize, mTickMarksSize) / 2f;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - Math.max(mThumbSize, mTickMarksSize) / 2f;
    }

    /**
     * The bar row's height is the tallest of thumb, tick mark and both track strokes, and centerY
     * sits in its middle.
     */
    private float barHeight() {
        return Math.max(Math.max(mThumbSize, mTickMarksSize), Math.max(mTrackBackgroundSize, mTrackProgressSize));
    }

    private boolean drawsTexts() {
        return mShowTickTexts && hasTicks();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = getPaddingTop() + getPaddingBottom() + barHeight();
        if (drawsTexts()) {
            // With tick texts, 1.6 times the text size is added below the bar, which leaves room
            // for the baseline placed at 1.3 times.
            height += mTextPaint.getTextSize() * 1.6f;
        }
        int defaultWidth = (int) (200 * getResources().getDisplayMetrics().density);
        // Uses a 200dp default width unless the parent's spec forces another size.
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec), resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float centerY = getPaddingTop() + barHeight() / 2f;
        // A zero range gives fraction 0, so the thumb stays at the left end and no division by
        // zero occurs.
        float fraction = mMax == mMin ? 0f : (mProgress - mMin) / (mMax - mMin);
        float thumbX = left + fraction * (right - left);

        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mTrackBackgroundColor);
        mPaint.setStrokeWidth(mTrackBackgroundSize);
        // The background stroke runs from the thumb to the right end, and the progress stroke runs
        // from the left end to the thumb.
        canvas.drawLine(thumbX, centerY, right, centerY, mPaint);
        mPaint.setColor(mTrackProgressColor);
        mPaint.setStrokeWidth(mTrackProgressSize);
        canvas.drawLine(left, centerY, thumbX, centerY, mPaint);

        if (hasTicks()) {
            float textY = getPaddingTop() + barHeight() + mTextPaint.getTextSize() * 1.3f;
            for (int i = 0; i < mTicksCount; i++) {
                // Ticks are spread evenly. With 3 ticks they sit at left, the midpoint and right.
                float x = left + i * (right - left) / (mTicksCount - 1);
                if (mTickMarksType != 0) {
                    mPaint.setColor(mTickMarksColor);
                    float half = mTickMarksSize / 2f;
                    if (mTickMarksType == 1) {
                        canvas.drawCircle(x, centerY, half, mPaint);
                    } else {
                        canvas.drawRect(x - half, centerY - half, x + half, centerY + half, mPaint);
                    }
                }
                if (drawsTexts()) {
                    // Without matching labels, the value is used. Range 0..10 with 3 ticks prints
                    // 0, 5 and 10.
                    String text = mTickTexts != null && i < mTickTexts.length ? String.valueOf(mTickTexts[i])
                            : String.valueOf(Math.round(mMin + i * (mMax - mMin) / (mTicksCount - 1)));
                    float half = mTextPaint.measureText(text) / 2f;
                    // Keeps centred text inside the view. With a text 40 px wide, a tick at x 5 is
                    // drawn at x 20.
                    float textX = Math.max(half, Math.min(getWidth() - half, x));
                    canvas.drawText(text, textX, textY, mTextPaint);
                }
            }
        }

        mPaint.setColor(mThumbColor);
        // The thumb is drawn last, so it covers the ticks and track beneath it.
        canvas.drawCircle(thumbX, centerY, mThumbSize / 2f, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mUserSeekable || !isEnabled()) {
            // Returning false lets a disabled or non-seekable bar pass the touch on to other
            // views.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Falls through, so a tap alone moves the thumb to the touch point.
                setPressed(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                float width = trackRight() - trackLeft();
                // A finger past either end gives a fraction below 0 or above 1, and snap clamps it
                // back to the range.
                float fraction = width <= 0 ? 0f : (event.getX() - trackLeft()) / width;
                updateProgress(snap(mMin + fraction * (mMax - mMin)), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return true;
        }
    }
}
