package com.syvitro.smartlist.remote.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ListView/GridView adapter base over the caller's own list (kept by reference, so the caller may
 * refill it and just notify); rows come from getNormalView.
 */
public abstract class DBBaseAdapter extends android.widget.BaseAdapter {

    protected Activity mContext;
    protected ArrayList<? extends Object> mListObjects;

    public DBBaseAdapter(Activity context, ArrayList<? extends Object> listObjects) {
        this.mContext = context;
        this.mListObjects = listObjects;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return mListObjects == null ? 0 : mListObjects.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be within the list's range.
        return mListObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay tied to items when the list is
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getNormalView(position, convertView, parent);
    }

    public abstract View getNormalView(int position, View convertView, ViewGroup parent);

    public abstract View getAnimatedView(int position, View convertView, ViewGroup parent);
}
