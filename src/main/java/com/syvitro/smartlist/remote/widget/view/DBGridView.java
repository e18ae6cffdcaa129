package com.syvitro.smartlist.remote.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid that shows one page of files in the file browser pager.
 */
public class DBGridView extends GridView {

    public DBGridView(Context context) {
        super(context);
    }

    /**
     * The two- and three-argument constructors let the view be inflated from XML layouts.
     */
    public DBGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DBGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
