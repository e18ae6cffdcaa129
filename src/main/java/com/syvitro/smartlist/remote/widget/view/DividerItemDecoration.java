/*
 * Pairs two callbacks that must agree on which items get a divider: getItemOffsets reserves the
 * gap at the right or bottom edge, and onDraw paints the drawable into that gap. Both rely on
 * isLast, so the last adapter item, and any view without an adapter position, gets neither space
 * nor drawing. A null divider turns off both.
 */
package com.syvitro.smartlist.remote.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the items of a RecyclerView (none after the last item): a
 * vertical bar between columns for RecyclerView.HORIZONTAL, a horizontal line between rows
 * otherwise. The space is its intrinsic width or height.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final Drawable mDivider;

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this.mOrientation = orientation;
        this.mDivider = divider;
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // NO_POSITION, for example a view being removed during an animation, counts as last so no
        // divider is placed. With five items, positions 0 to 3 get a divider and position 4 does
        // not.
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.HORIZONTAL) {
            // Intrinsic sizes are -1 for drawables without one, such as a ColorDrawable, so they
            // are clamped to 0 and no gap is reserved.
            outRect.set(0, 0, Math.max(0, mDivider.getIntrinsicWidth()), 0);
        } else {
            outRect.set(0, 0, 0, Math.max(0, mDivider.getIntrinsicHeight()));
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Translation is added so that the divider moves with an item while it animates,
            // instead of staying at its layout position.
            int tx = Math.round(child.getTranslationX());
            int ty = Math.round(child.getTranslationY());
            if (mOrientation == RecyclerView.HORIZONTAL) {
                int left = child.getRight() + tx;
                // The bar is as tall as the child and sits in the gap right after its right edge.
                mDivider.setBounds(left, child.getTop() + ty, left + Math.max(0, mDivider.getIntrinsicWidth()), child.getBottom() + ty);
            } else {
                int top = child.getBottom() + ty;
                // The line is as wide as the child and sits in the gap just below its bottom edge.
                mDivider.setBounds(child.getLeft() + tx, top, child.getRight() + tx, top + Math.max(0, mDivider.getIntrinsicHeight()));
            }
            mDivider.draw(c);
        }
    }
}
