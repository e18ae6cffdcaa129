/*
 * Runs the app's timers on a clock the test moves: RxJava's computation scheduler is replaced by a
 * TestScheduler, and pass advances that clock and the main looper together. arming runs io work at
 * once on the calling thread, so the timers a step arms are already scheduled when it returns. One
 * test waits out the hour-long timer and checks the file and the cached server values it leaves;
 * the other crosses two half-hour ticks after a touch.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.fragment.HomeFragment;
import com.syvitro.smartlist.remote.ui.fragment.SettingFragment;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** Job 14: the 60-minute prelink timer and the 30-minute content refresh, on a clock the test moves. */
public class BoxTimerJobsTest extends BoxAppTest {
    /**
     * The address expected inside pre_link.dat and as the cached channel, preview and suggest
     * servers.
     */
    private static final String CONTENT = "http://127.0.0.1:2240/";
    private final TestScheduler clock = new TestScheduler();

    /** The app's timers run on RxJava's computation scheduler; here it is a virtual clock. */
    @Before
    public void timersOnTestClock() {
        // Set before any activity starts, so every timer the app creates is scheduled on this
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetTimers() {
        // reset restores every scheduler, so later tests get the real ones.
        RxJavaPlugins.reset();
    }

    /** Runs the action with RxJava's io work done at once on this thread, so the timers it arms are on the clock when it returns. */
    private static <T> T arming(Supplier<T> action) {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            return action.get();
        } finally {
            // Runs in finally, so the default io scheduler comes back even if the action throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    private void pass(Duration time) {
        // Both steps are needed: the TestScheduler fires the Rx timers, and the looper runs what
        // they post to the main thread. For example, pass(59 minutes) moves each by 3,540,000 ms.
        clock.advanceTimeBy(time.toMillis(), TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void prelinkAfterAnHourCachesServersWritesPreLinkAndFlagsTheUpdate() throws Exception {
        MainActivity main = arming(this::openMain);
        File preLink = new File(Environment.getExternalStorageDirectory(), "updates/pre_link.dat");

        pass(Duration.ofMinutes(59));
        // The condition never holds, so half a second of real time passes, and anything fired too
        // early could write the file before the check.
        waitFor(() -> false, 500);
        assertFalse(preLink.exists());
        // The sixtieth minute completes the hour, so the timer must fire now.
        pass(Duration.ofMinutes(1));

        assertTrue(waitFor(preLink::exists, 10000));
        assertTrue(new String(Files.readAllBytes(preLink.toPath()), StandardCharsets.UTF_8).contains(CONTENT));
        assertEquals(CONTENT, CachedUtils.getDomainChannel());
        assertEquals(CONTENT, CachedUtils.getServerPreview());
        assertEquals(CONTENT, CachedUtils.getServerSuggest());
        // The YouTube key is checked by its prefix only.
        assertTrue(CachedUtils.getKeyYouTube().startsWith("standin-"));
        assertTrue(waitFor(() -> main.findViewById(R.id.img_dot).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void refreshAfterTouchReloadsTrendingAndEverySecondTickReturnsHome() {
        MainActivity main = openMain();
        long now = SystemClock.uptimeMillis();
        // Runs anything already due at the current virtual time before the touch arms the refresh.
        clock.triggerActions();
        arming(() -> {
            // An ACTION_UP touch, dispatched under arming, so the refresh timer it arms is on the
            // clock before the time moves.
            main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
            return null;
        });
        main.gotoFragmentSetting();
        // The trending table starts empty, so any rows later come from the refresh.
        assertTrue(main.getDbHelper().getSongTrending(0, 20).isEmpty());

        pass(Duration.ofMinutes(30));
        assertTrue(waitFor(() -> rows("Trending") > 0, 10000));
        // The first tick reloads the data but leaves settings on screen; only the second returns
        // home.
        assertTrue(shownFragment() instanceof SettingFragment);

        pass(Duration.ofMinutes(30));
        assertTrue(waitFor(() -> shownFragment() instanceof HomeFragment, 10000));
    }
}
