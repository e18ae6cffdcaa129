/*
 * Serves pages straight from the list given to the constructor; the pager asks getCount for the
 * number of pages and getItem for each page.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a ready-made list of page fragments, one page per fragment.
 */
public class DBSlideFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> mListFragments;

    public DBSlideFragmentAdapter(FragmentManager fm, ArrayList<Fragment> listFragments) {
        // With this behaviour only the visible page is resumed; the pages beside it go no further
        // than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mListFragments = listFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mListFragments.get(position);
    }

    @Override
    public int getCount() {
        return mListFragments == null ? 0 : mListFragments.size();
    }
}
