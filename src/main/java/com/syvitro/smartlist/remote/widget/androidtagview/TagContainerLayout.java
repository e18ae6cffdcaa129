/*
 * Measures each tag at most as wide as the content area, then runs one line-wrapping pass,
 * placeChildren, twice: onMeasure uses it to size the container and onLayout uses it to position
 * the tags. Both passes must see the same children and measured sizes for the placement to match
 * the reported size. The tag* style fields are read from XML attributes here and are
 * package-visible; each TagView is created with this container, and the click listener is reached
 * through the package-private getter.
 */
package com.syvitro.smartlist.remote.widget.androidtagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.syvitro.smartlist.remote.R;

import java.util.List;

/**
 * Lays out text tags left to right, wrapping to new lines, at most container_max_lines lines
 * (0 = no limit); tags that don't fit in them are not shown.
 */
public class TagContainerLayout extends ViewGroup {
    private int mHorizontalInterval;
    private int mVerticalInterval;
    private int mMaxLines;
    /**
     * Style values for the tags; this class only reads them from attributes and never uses them
     * itself.
     */
    int tagMaxLength;
    int tagBackgroundColor;
    int tagBorderColor;
    float tagBorderWidth;
    float tagCornerRadius;
    int tagTextColor;
    float tagTextSize;
    int tagHorizontalPadding;
    int tagVerticalPadding;
    private TagView.OnTagClickListener mOnTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AndroidTagView, defStyleAttr, 0);
        // Gaps between tags side by side and between lines, 5 dp when not set in XML.
        mHorizontalInterval = (int) a.getDimension(R.styleable.AndroidTagView_horizontal_interval, Utils.dp2px(context, 5));
        mVerticalInterval = (int) a.getDimension(R.styleable.AndroidTagView_vertical_interval, Utils.dp2px(context, 5));
        // 0 or a negative value means no line limit.
        mMaxLines = a.getInt(R.styleable.AndroidTagView_container_max_lines, 0);
        tagMaxLength = a.getInt(R.styleable.AndroidTagView_tag_max_length, 0);
        tagBackgroundColor = a.getColor(R.styleable.AndroidTagView_tag_background_color, 0xFFEEEEEE);
        tagBorderColor = a.getColor(R.styleable.AndroidTagView_tag_border_color, 0xFFBDBDBD);
        tagBorderWidth = a.getDimension(R.styleable.AndroidTagView_tag_border_width, Utils.dp2px(context, 0.5f));
        tagCornerRadius = a.getDimension(R.styleable.AndroidTagView_tag_corner_radius, Utils.dp2px(context, 15));
        tagTextColor = a.getColor(R.styleable.AndroidTagView_tag_text_color, 0xFF212121);
        // The default text size is 13 sp, scaled by the font scale.
        tagTextSize = a.getDimension(R.styleable.AndroidTagView_tag_text_size,
                13 * context.getResources().getDisplayMetrics().scaledDensity);
        tagHorizontalPadding = (int) a.getDimension(R.styleable.AndroidTagView_tag_horizontal_padding, Utils.dp2px(context, 10));
        tagVerticalPadding = (int) a.getDimension(R.styleable.AndroidTagView_tag_vertical_padding, Utils.dp2px(context, 8));
        // The TypedArray has to be recycled once every attribute has been read.
        a.recycle();
    }

    public void setTags(List<String> tags) {
        // Replaces all existing tags; a null list leaves the container empty, null entries are
        // skipped, and duplicates each get their own tag.
        removeAllTags();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            if (tag != null) {
                addView(new TagView(getContext(), tag, this));
            }
        }
    }

    public void removeAllTags() {
        removeAllViews();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    TagView.OnTagClickListener getOnTagClickListener() {
        return mOnTagClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every tag fits on the first line, since no width can exceed
        // MAX_VALUE.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Tags are capped at the content width so one long tag cannot exceed the container;
        // heights are unconstrained.
        int childSpec = widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        // Sizing pass only; no child is moved.
        int[] size = placeChildren(maxWidth, false);
        int width = size[0] + getPaddingLeft() + getPaddingRight();
        int height = size[1] + getPaddingTop() + getPaddingBottom();
        // resolveSize clamps the wanted size to an AT_MOST limit and ignores it under EXACTLY.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the final width, which can differ from the width used when measuring.
        placeChildren(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the tags line by line; with layout set it also places them. Returns the used width and
     * height, padding excluded.
     */
    private int[] placeChildren(int maxWidth, boolean layout) {
        // Worked example with a maxWidth of 100, a 5 px gap and widths of 40, 40 and 30: the first
        // tag sits at x 0 and the second at 45, since 40 + 5 + 40 = 85 fits, and the third wraps
        // because 85 + 5 + 30 = 120 is over 100. usedWidth ends at 85.
        int x = 0, y = 0, lineHeight = 0, lines = 0, usedWidth = 0, usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lines == 0) {
                lines = 1;
            } else if (x + mHorizontalInterval + w > maxWidth) {
                lines++;
                y += lineHeight + mVerticalInterval;
                x = 0;
                lineHeight = 0;
            } else {
                x += mHorizontalInterval;
            }
            // lines never decreases, so once the limit is passed every remaining tag is skipped
            // too.
            if (mMaxLines > 0 && lines > mMaxLines) {
                if (layout) {
                    // Hidden tags get an empty frame, so they draw nothing instead of keeping an
                    // old position.
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, x);
            // The bottom edge of the tallest tag on any line, used for the container's height.
            usedHeight = Math.max(usedHeight, y + h);
        }
        return new int[]{usedWidth, usedHeight};
    }
}
