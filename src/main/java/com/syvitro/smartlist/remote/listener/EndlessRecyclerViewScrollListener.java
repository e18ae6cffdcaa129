package com.syvitro.smartlist.remote.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener that asks for the next page when the last visible item comes within
 * visibleThreshold of the end of the list.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 20;
    // The current offset index of data you have loaded
    private int currentPage = 1;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 1;

    private boolean isLoadMore = false;

    RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        // The threshold counts rows, so it is scaled by span count: 20 rows on a 3-span grid
        // becomes 60 items.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, int startPage) {
        mLayoutManager = layoutManager;
        startingPageIndex = startPage;
    }

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * Returns the largest position across the staggered grid's spans. An empty array returns 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        int mItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        int firstVisibleItem = 0;
        // onFocus fires only on downward scrolls.
        if (dy > 0) {
            onFocus();
        }
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        }

        // Subclass hook, called on every scroll before any paging decision.
        onScrolled(lastVisibleItemPosition, firstVisibleItem, dx, dy);

        // If the total item count dropped, assume the list is invalidated
        // and should be reset back to initial state
        if (mItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = mItemCount;
            // An empty list re-arms loading so the first items to arrive are treated as a finished
            // load.
            if (mItemCount == 0) {
                this.loading = true;
            }
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (mItemCount > previousTotalItemCount)) {
            loading = false;
            isLoadMore = true;
            previousTotalItemCount = mItemCount;
        }
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids page only once per completed load (isLoadMore), and never while
            // position 0 is the last visible.
            if (isLoadMore && lastVisibleItemPosition > 0 && lastVisibleItemPosition + visibleThreshold >= mItemCount) {
                currentPage++;
                isLoadMore = false;
                onLoadMore(currentPage, mItemCount);
                loading = true;
            }
        } else if (!loading && lastVisibleItemPosition + visibleThreshold > mItemCount) {
            currentPage++;
            onLoadMore(currentPage, mItemCount);
            loading = true;
        }
    }

    public void onScrolled(int lastVisibleItemPosition, int firstVisibleItem, int dx, int dy) {

    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    public abstract void onFocus();

    /**
     * Does not clear isLoadMore. It also restores the unscaled threshold of 20 and start page 1,
     * dropping any span scaling or custom start page.
     */
    public void reset() {
        visibleThreshold = 20;
        currentPage = 1;
        previousTotalItemCount = 0;
        loading = true;
        startingPageIndex = 1;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }
}
