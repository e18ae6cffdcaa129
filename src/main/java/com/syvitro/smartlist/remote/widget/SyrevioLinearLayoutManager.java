package com.syvitro.smartlist.remote.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives a list changed behind the adapter's back: the
 * "Inconsistency detected" IndexOutOfBoundsException of a layout pass is logged, not thrown.
 */
public class SyrevioLinearLayoutManager extends LinearLayoutManager {

    public SyrevioLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
