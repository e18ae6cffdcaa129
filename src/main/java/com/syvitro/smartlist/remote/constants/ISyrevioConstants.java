package com.syvitro.smartlist.remote.constants;

import java.util.Collections;
import java.util.List;

/**
 * App-wide constants. Command codes live in ICommandConstants and socket values in
 * ISyrevioSocketConstant; names here must not repeat theirs.
 */
public interface ISyrevioConstants {
    /** NAS image URL: host (may carry a port), folder, file name. */
    String FORMAT_FULL_NAS_HTTP = "http://%s/%s/%s";
    /** Box image URL on the box's file server (port 8787, under /datas/): host, folder, file name. */
    String FORMAT_FULL_PREFIX_HTTP = "http://%s:8787/datas/%s/%s";

    /** Keys of the "search" view's newest-item rows: [type], -1 songs and -2 singers. */
    List<String> QUERY_NEWEST_SONGS = Collections.singletonList("-1");
    /**
     * These are single-element immutable lists; adding to them throws
     * UnsupportedOperationException.
     */
    List<String> QUERY_NEWEST_SINGERS = Collections.singletonList("-2");
}
