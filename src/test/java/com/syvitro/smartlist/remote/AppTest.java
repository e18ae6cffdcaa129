package com.syvitro.smartlist.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/**
 * Runs the app as a phone would against the stand-ins on this machine: the Wi-Fi network is up and its gateway
 * (the box's address) is 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Runs once per test class, so every test in a class shares the same servers and their state.
     * A test must not assume an empty queue.
     */
    @BeforeClass
    public static void startStandIns() throws Exception {
        // A fresh temporary folder for each class keeps files from earlier runs out.
        File work = Files.createTempDirectory("standins").toFile();
        StandIns.startAll(work);
    }

    @AfterClass
    public static void stopStandIns() {
        StandIns.stopAll();
    }

    @Before
    public void joinBoxWifi() {
        Context context = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the address as an int read low byte first: 0x0100007f gives the bytes 7f,
        // 00, 00, 01, which is 127.0.0.1.
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network as the active one. The app decides whether it is
        // online from this.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Sticky, so a receiver registered later in the test still gets the last connectivity
        // state as soon as it registers.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The system's word that the network changed (Wi-Fi up), which makes a started MainActivity connect to the box. */
    protected static void announceWifi() {
        // Not sticky: only receivers registered at this moment hear it, so call this after the
        // activity has started.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Idles the main looper until the condition holds (background threads and servers answer meanwhile). */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        // With millis 0 the loop never runs, but the final idle still runs pending main-thread
        // work. Callers use waitFor(() -> true, 0) for exactly that.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                // Sleeping between polls gives background threads and servers time to answer.
                // Idling alone would spin.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Starts the activity the given one started last, as the system would. */
    protected static <T extends Activity> T followTo(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails both when nothing was started and when a different activity was started.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        // setup() runs create, start and resume, then makes the activity visible, as on a device.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts the user sees below a view. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The shown text view below a view that shows this text, or null. */
    protected static View find(View view, String text) {
        // A hidden view hides everything below it. The search is depth first and returns the first
        // match in child order.
        if (!view.isShown()) return null;
        // contentEquals compares characters, so styled (spanned) text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        // Empty texts are left out. Order is depth first, parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
