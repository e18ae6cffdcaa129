package com.syvitro.smartlist.remote.widget.view.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base adapter for a reorderable grid. It works on the caller's own list (no copy), so a subclass
 * holding the same list sees every reorder.
 */
public abstract class BaseDynamicGridAdapter extends BaseAdapter implements DynamicGridAdapterInterface {
    private final Context mContext;
    private final List<Object> mItems;
    private final int mColumnCount;

    @SuppressWarnings("unchecked")
    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.mContext = context;
        // The unchecked cast holds because reorderItems only puts back items taken from this same
        // list.
        this.mItems = (List<Object>) items;
        this.mColumnCount = columnCount;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        // A null list reads as zero items.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public boolean canReorder(int index) {
        return true;
    }

    /** Moves the item at originalPosition to newPosition, shifting the ones between. */
    @Override
    public void reorderItems(int originalPosition, int newPosition) {
        // Equal or out-of-range positions change nothing and notify no one.
        if (mItems == null || originalPosition == newPosition || originalPosition < 0 || newPosition < 0
                || originalPosition >= mItems.size() || newPosition >= mItems.size()) {
            return;
        }
        // For example, moving 0 to 2 in [a,b,c] removes a, then inserts it, giving [b,c,a].
        mItems.add(newPosition, mItems.remove(originalPosition));
        notifyDataSetChanged();
    }

    @Override
    public int getColumnCount() {
        return mColumnCount;
    }
}
