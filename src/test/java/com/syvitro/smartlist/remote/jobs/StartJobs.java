package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

/** The main screen on the box's Wi-Fi for the start, update and admin jobs; errors on worker threads fail the test. */
abstract class StartJobs extends MainScreenJobs {
    /**
     * Copy-on-write because worker threads add to it while the main thread reads it.
     */
    private final List<Throwable> backgroundErrors = new CopyOnWriteArrayList<>();

    @Before
    public void catchBackgroundErrors() {
        // Errors RxJava can't deliver to a subscriber land here instead of being lost on the
        // worker thread.
        RxJavaPlugins.setErrorHandler(backgroundErrors::add);
    }

    /** A callback that threw on a worker thread (e.g. touching a view there) fails the test, once the screens are closed. */
    @After
    @Override
    public void closeScreens() {
        // Screens close first, so errors raised while they close are still collected.
        super.closeScreens();
        // Reset before asserting, so a failure doesn't leave this test's handler installed.
        RxJavaPlugins.setErrorHandler(null);
        // An empty list is expected; the message lists the errors otherwise.
        assertEquals("errors on worker threads", new ArrayList<>(), backgroundErrors);
    }
}
