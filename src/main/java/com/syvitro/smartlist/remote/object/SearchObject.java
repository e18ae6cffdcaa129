/*
 * Mutable holder of one search's state: the keyword, the result data, separate page counters, the
 * online and loading flags, and a genre id, all public and read or written directly.
 */
package com.syvitro.smartlist.remote.object;

public class SearchObject {
    public String keyword;
    public String[] data;
    public int currentPageEqual;
    public int currentPageContains;
    public int currentOnlinePage;
    public boolean isOnline;
    /**
     * Starts at -12 rather than 0 until a caller sets it.
     */
    public int genreId = -12;
    public int currentPageNext;
    public boolean isLoading;

    public void setCurrentPageNext(int currentPageNext) {
        this.currentPageNext = currentPageNext;
    }

    public int getCurrentPageNext() {
        return currentPageNext;
    }
}
