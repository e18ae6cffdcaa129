package com.syvitro.smartlist.remote.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base holding the hosting BaseActivity and its own copy of the items; the
 * list helpers copy into that list and notify the view.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected BaseActivity mActivity;
    /**
     * getItems returns this live list. Changes made through it need notifyData to be shown.
     */
    private final List<T> items = new ArrayList<>();

    public BaseAdapter(BaseActivity activity) {
        this.mActivity = activity;
    }

    public BaseActivity getContext() {
        return mActivity;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public void addAll(List<? extends T> list) {
        // A null list adds nothing but still notifies.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<? extends T> list) {
        // Copies first, so passing a list that aliases the items is safe.
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        items.clear();
        // addAll notifies the view once for the clear and the refill together.
        addAll(copy);
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
