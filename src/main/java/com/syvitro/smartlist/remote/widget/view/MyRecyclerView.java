/*
 * Wraps a RecyclerView and a ProgressBar, inflated from one layout, into a single view whose list
 * arrangement and loading indicator are chosen by XML attributes. Construction reads the
 * attributes, picks a layout manager, and moves the wrapper's padding onto the inner list. Each
 * call to setLayoutManager swaps in a fresh scroll listener that forwards load-more and scroll
 * events to the MyRecyclerViewListener and shows or hides the progress bar near the end of the
 * list. Callers then supply the adapter, the listener and, optionally, a click listener.
 */
package com.syvitro.smartlist.remote.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.listener.EndlessRecyclerViewScrollListener;
import com.syvitro.smartlist.remote.listener.OnRecyclerViewClickListener;
import com.syvitro.smartlist.remote.listener.RecyclerTouchListener;

public class MyRecyclerView extends RelativeLayout {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private MyRecyclerViewListener myRecyclerViewListener;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private OnRecyclerViewClickListener onRecyclerViewClickListener;
    /**
     * When true, the progress bar is shown at construction and again whenever the last item
     * scrolls into view; it comes from the process_loading attribute.
     */
    private boolean process_loading = false;
    /**
     * Layout choice from the typeLayout attribute; only 0, 1, 2 and 4 install a layout manager in
     * init.
     */
    private int type = 0;
    /**
     * Set through setNotShowLoadMore; while true, reaching the last item does not show the
     * progress bar.
     */
    private boolean finishLoadMore;

    public void setEnableSwipeRefresh(boolean enable) {
    }

    public void setRefreshing(boolean refreshing) {
    }

    /**
     * Receives paging callbacks relayed by the scroll listener built in setLayoutManager.
     */
    public interface MyRecyclerViewListener {
        void onLoadMore(int i, int total);

        void onScroll();
    }


    public MyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.layout_my_recyclerview, this);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MyRecyclerView, defStyle, 0);
        // Both reads fall back to the field defaults, type 0 and no loading indicator, when the
        // attribute is absent.
        this.type = attributes.getInt(R.styleable.MyRecyclerView_typeLayout, this.type);
        this.process_loading = attributes.getBoolean(R.styleable.MyRecyclerView_process_loading, this.process_loading);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(process_loading ? VISIBLE : GONE);

        // 0 gives a vertical grid of 2 columns, 1 a horizontal single list, 2 a horizontal grid of
        // 2 rows, 4 a vertical staggered grid of 2 columns; any other value leaves the list
        // without a manager or scroll listener.
        switch (type) {
            case 0:
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                setLayoutManager(layoutManager);
                break;
            case 1:
                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                llm.setOrientation(RecyclerView.HORIZONTAL);
                setLayoutManager(llm);
                break;
            case 2:
                GridLayoutManager vertical = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
                setLayoutManager(vertical);
                break;
            case 4:
                StaggeredGridLayoutManager layoutManager4 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                setLayoutManager(layoutManager4);
                break;
        }
        // Non-null here only if the switch above went through setLayoutManager.
        if (endlessRecyclerViewScrollListener != null)
            endlessRecyclerViewScrollListener.reset();
        if (onRecyclerViewClickListener != null)
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, onRecyclerViewClickListener));
        // The wrapper's padding becomes the list's inner padding, and clipToPadding false lets
        // items scroll through that padded area; zeroing the wrapper's own padding keeps it from
        // being applied twice.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
        setPadding(0, 0, 0, 0);
    }

    /**
     * Returns early when called before the progress bar has been found in init.
     */
    public void setLoadMore(boolean loadMore) {
        if (progressBar == null)
            return;
        progressBar.setVisibility(loadMore ? VISIBLE : GONE);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        if (this.recyclerView == null)
            return;
        this.recyclerView.setLayoutManager(manager);
        // Each call detaches the earlier listener and adds a fresh one for the new manager.
        if (endlessRecyclerViewScrollListener != null)
            this.recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
        // The anonymous listener reads myRecyclerViewListener, type, finishLoadMore and
        // process_loading at event time, so later setter calls take effect without rebuilding it.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (myRecyclerViewListener != null)
                    myRecyclerViewListener.onLoadMore(page, totalItemsCount);
            }

            @Override
            public void onFocus() {
                if (myRecyclerViewListener != null)
                    myRecyclerViewListener.onScroll();
            }

            @Override
            public void onScrolled(int lpv, int dx, int dy, int fpv) {
                // Only for the horizontal types 1 and 2, any downward vertical delta disables the
                // inner list.
                if ((MyRecyclerView.this.type == 1 || MyRecyclerView.this.type == 2) && dy > 0)
                    recyclerView.setEnabled(false);
                if (myRecyclerViewListener == null)
                    return;
                // Needs an adapter to be set before scrolling. For example, with 20 items lpv 19
                // is the last index: unless finishLoadMore is set, the bar follows
                // process_loading; any other lpv of 0 or more hides it, and a negative lpv leaves
                // it unchanged.
                if (lpv == recyclerView.getAdapter().getItemCount() - 1 && !finishLoadMore)
                    progressBar.setVisibility(process_loading ? VISIBLE : GONE);
                else if (lpv >= 0)
                    progressBar.setVisibility(GONE);
            }
        };
        this.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.recyclerView == null)
            return;
        this.recyclerView.setAdapter(adapter);
    }

    public void scrollToPosition(int position) {
        if (this.recyclerView == null)
            return;
        this.recyclerView.scrollToPosition(position);
    }

    public void setMyRecyclerViewListener(MyRecyclerViewListener listener) {
        this.myRecyclerViewListener = listener;
    }

    public void setNotShowLoadMore(boolean finishLoadMore) {
        this.finishLoadMore = finishLoadMore;
    }

    /**
     * Hides the progress bar through setLoadMore after calling setRefreshing(false).
     */
    public void stopShowLoading() {
        setRefreshing(false);
        setLoadMore(false);
    }

    /**
     * Each non-null listener passed here is wrapped in a new RecyclerTouchListener added to the
     * inner list.
     */
    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener listener) {
        onRecyclerViewClickListener = listener;
        if (onRecyclerViewClickListener != null)
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, listener));
    }

    /**
     * Calls reset on the current scroll listener; before any layout manager is set there is none
     * and nothing happens.
     */
    public void clearLoading() {
        if (endlessRecyclerViewScrollListener != null)
            endlessRecyclerViewScrollListener.reset();
    }
}
