package com.syvitro.smartlist.remote.listener;

import android.view.View;

/**
 * Tap and long press on a RecyclerView row, with the row's adapter position.
 */
public interface OnRecyclerViewClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
