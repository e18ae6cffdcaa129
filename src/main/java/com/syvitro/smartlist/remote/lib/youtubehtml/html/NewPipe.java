package com.syvitro.smartlist.remote.lib.youtubehtml.html;

import com.syvitro.smartlist.remote.lib.youtubehtml.html.downloader.Downloader;

/**
 * Global set-up of the HTML extractor: the downloader its parsers fetch pages with.
 */
public final class NewPipe {
    /**
     * Static and unsynchronized. It is null until init is called.
     */
    private static Downloader downloader;

    private NewPipe() {
    }

    public static void init(Downloader d) {
        downloader = d;
    }

    public static Downloader getDownloader() {
        return downloader;
    }
}
