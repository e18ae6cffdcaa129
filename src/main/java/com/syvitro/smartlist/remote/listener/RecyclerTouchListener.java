/*
 * Builds one GestureDetector and passes it every touch event that the RecyclerView offers for
 * interception. A single tap is reported from onInterceptTouchEvent when the detector returns
 * true. A long press is reported from the detector's own onLongPress callback, which uses the
 * RecyclerView captured by the constructor.
 */
package com.syvitro.smartlist.remote.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of a RecyclerView to an OnRecyclerViewClickListener.
 * Touches are never consumed, so the rows' own click handling still works.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector mGestureDetector;
    private final OnRecyclerViewClickListener mListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnRecyclerViewClickListener listener) {
        this.mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes GestureDetector.onTouchEvent return true for the up event
                // of a single tap, and that return value is the only trigger for onClick below.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row is looked up from the press point when the long press fires, so a press
                // on a gap between rows finds no child and reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mListener != null) {
                    // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1), for example
                    // for a row that is being removed, and the listener receives that value
                    // unchanged.
                    mListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // This lookup runs for every event, including down and move, but onClick fires only when
        // the detector also reports a completed tap.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never claims the gesture, so the children still get the events and
        // onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
