/*
 * At process start, stores the Application in a static field, turns on Crashlytics collection, and
 * initializes two separate extractor entry points: the org.schabi NewPipe with a cookie-carrying
 * downloader plus the preferred localization and content country, and the app's own html NewPipe
 * with its own downloader. getInstance returns null until onCreate has run.
 */
package com.syvitro.smartlist.remote;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syvitro.smartlist.remote.lib.youtubehtml.html.DownloaderImpl;
import com.syvitro.smartlist.remote.lib.youtubehtml.html.downloader.Downloader;
import com.syvitro.smartlist.remote.utils.youtube_np.localization.Localization;

import org.schabi.newpipe.extractor.NewPipe;

public class SyrevioApplication extends Application {
    private static SyrevioApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library init calls, so code they reach that uses getInstance already
        // sees this object.
        instance = this;
        FirebaseApp.initializeApp(getApplicationContext());
        // Enable crashlytics collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        NewPipe.init(getDownloader(), Localization
                        .getPreferredLocalization(this),
                Localization.getPreferredContentCountry(this));
        Localization.initPrettyTime(Localization.resolvePrettyTime(getApplicationContext()));

        // Initialize library
        com.syvitro.smartlist.remote.lib.youtubehtml.html.NewPipe.init(getDownloaderHtml());
    }

    protected Downloader getDownloaderHtml() {
        return DownloaderImpl.init(null);
    }

    public static SyrevioApplication getInstance() {
        return instance;
    }

    /**
     * Returns a new downloader.
     */
    public org.schabi.newpipe.extractor.downloader.Downloader getDownloader() {
        final com.syvitro.smartlist.remote.utils.youtube_np.DownloaderImpl downloader =
                com.syvitro.smartlist.remote.utils.youtube_np.DownloaderImpl.init(null);
        // Cookies are set before the downloader is handed out, so its first request already
        // carries them.
        setCookiesToDownloader(downloader);
        return downloader;
    }

    protected void setCookiesToDownloader(final com.syvitro.smartlist.remote.utils.youtube_np.DownloaderImpl downloader) {
        // Recaptcha cookie
        downloader.setCookie("recaptcha_cookies", PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString(getApplicationContext().getString(R.string.recaptcha_cookies_key), ""));

        // YouTube Restricted Mode cookie
        downloader.updateYoutubeRestrictedModeCookies(getApplicationContext());
    }
}
