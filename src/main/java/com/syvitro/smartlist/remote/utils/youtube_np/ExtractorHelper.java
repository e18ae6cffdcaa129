package com.syvitro.smartlist.remote.utils.youtube_np;

import android.util.Log;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfo;

import java.util.List;

import io.reactivex.Single;

/**
 * Calls into the NewPipe extractor. The search calls block and give null on any error. The extractor
 * searches YouTube videos only, so serviceId 0 and the "videos" filter are what it does anyway.
 */
public final class ExtractorHelper {
    private static final String TAG = "ExtractorHelper";

    private ExtractorHelper() {
    }

    /**
     * Blocks on the network, so it must be called off the main thread. Only searchString is used;
     * a failure returns null.
     */
    public static SearchInfo searchFor(int serviceId, String searchString, List<String> contentFilter, String sortFilter) {
        try {
            return SearchInfo.getInfo(searchString);
        } catch (Exception e) {
            Log.e(TAG, "searchFor: " + e);
            return null;
        }
    }

    /**
     * Only page is used; a failure returns null.
     */
    public static ListExtractor.InfoItemsPage<InfoItem> getMoreSearchItems(int serviceId, String searchString,
                                                                         List<String> contentFilter, String sortFilter, Page page) {
        try {
            return SearchInfo.getMoreItems(page);
        } catch (Exception e) {
            Log.e(TAG, "getMoreSearchItems: " + e);
            return null;
        }
    }

    /**
     * Loads the stream info when subscribed. Nothing is cached, so every load is a fresh one.
     */
    public static Single<StreamInfo> getStreamInfo(int serviceId, String url, boolean forceLoad) {
        // Nothing runs until subscription; serviceId and forceLoad have no effect, and errors
        // arrive through onError.
        return Single.fromCallable(() -> StreamInfo.getInfo(url));
    }
}
