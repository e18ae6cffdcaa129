/*
 * Supplies DiffUtil with the list sizes and per-position comparisons between two song snapshots,
 * which it uses to compute updates for a RecyclerView.
 */
package com.syvitro.smartlist.remote.utils.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.syvitro.smartlist.remote.object.SyrevioDataObject;

import java.util.List;
import java.util.Objects;

/**
 * Songs are the same item when their ids match, and unchanged when their state type (chosen,
 * next, playing) matches too.
 */
public class SongDiffCallback extends DiffUtil.Callback {
    private final List<SyrevioDataObject> mOldList;
    private final List<SyrevioDataObject> mNewList;

    public SongDiffCallback(List<SyrevioDataObject> oldList, List<SyrevioDataObject> newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil never asks for its positions.
        return mOldList == null ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList == null ? 0 : mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals lets two null ids match.
        return Objects.equals(mOldList.get(oldItemPosition).getId(), mNewList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        SyrevioDataObject oldItem = mOldList.get(oldItemPosition);
        SyrevioDataObject newItem = mNewList.get(newItemPosition);
        // Repeats the id check and compares getType with ==, so only a type change marks an item
        // as changed.
        return Objects.equals(oldItem.getId(), newItem.getId()) && oldItem.getType() == newItem.getType();
    }
}
