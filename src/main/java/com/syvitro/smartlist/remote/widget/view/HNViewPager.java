package com.syvitro.smartlist.remote.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager that holds the pages of search and file results.
 */
public class HNViewPager extends ViewPager {

    public HNViewPager(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one used when inflating from XML.
     */
    public HNViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
