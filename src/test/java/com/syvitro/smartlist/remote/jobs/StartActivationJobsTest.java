/*
 * Walks the first-run path from the terms screen through ActiveDeviceActivity's activation steps
 * and on to the main screen. acceptTerms ticks the checkbox, follows to the started activity and
 * waits for the phone step. step reads whichever fragment fills layout_container, so each check
 * names the step shown. The tests cover a refused activation ending on the main screen in test
 * mode, an empty phone number, an unreachable server at the check step, and the serial line on the
 * main screen without a network. Wherever it is checked, CachedUtils.isActive stays false.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.ActiveDeviceActivity;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.activity.TermsAndConditionalActivity;
import com.syvitro.smartlist.remote.ui.fragment.ActivatedFragment;
import com.syvitro.smartlist.remote.ui.fragment.CheckActiveFragment;
import com.syvitro.smartlist.remote.ui.fragment.PhoneActiveFragment;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.web.WebHosts;

/** Job 2: terms, then activation; the licence server refuses, so the app goes on in test mode. */
public class StartActivationJobsTest extends StartJobs {
    /**
     * Written as the device's ANDROID_ID in the refused-activation test, so that the check step
     * shows it as the box id and the main screen's test-mode line names it.
     */
    private static final String SERIAL = "PX2024000017";

    /** Accepts the terms and waits for the activation screen's first step. */
    private static ActiveDeviceActivity acceptTerms() {
        TermsAndConditionalActivity terms = Robolectric.buildActivity(TermsAndConditionalActivity.class).setup().get();
        View accept = terms.findViewById(R.id.btn_accept);
        // Accept stays disabled until the terms checkbox is ticked.
        assertFalse(accept.isEnabled());
        ((CheckBox) terms.findViewById(R.id.showAccept)).setChecked(true);
        accept.performClick();
        ActiveDeviceActivity active = followTo(terms, ActiveDeviceActivity.class);
        assertTrue(waitFor(() -> step(active) instanceof PhoneActiveFragment, 10000));
        return active;
    }

    private static Fragment step(ActiveDeviceActivity active) {
        return active.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /** Types the number on the phone step's keypad, then taps Next. */
    private static void enterPhone(ActiveDeviceActivity active, String phone) {
        PhoneActiveFragment phoneStep = (PhoneActiveFragment) step(active);
        // Each digit goes to the phone step's keypad listener as a key press with no view
        // attached; an empty string sends nothing, leaving the number empty when Next is tapped.
        for (char c : phone.toCharArray()) phoneStep.keyboardListener.onKey(c, null);
        active.findViewById(R.id.btn_next).performClick();
        waitFor(() -> true, 0);
    }

    @Test
    public void refusedActivationLeadsToMainInTestMode() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, SERIAL);
        ActiveDeviceActivity active = acceptTerms();

        enterPhone(active, "0912345678");
        // Next on the phone step moves straight to the check step, which echoes the typed number
        // and the box id.
        assertTrue(step(active) instanceof CheckActiveFragment);
        assertEquals("0912345678", text(active.findViewById(R.id.layout_container), R.id.tv_phone_number));
        assertEquals(SERIAL, text(active.findViewById(R.id.layout_container), R.id.tv_box_id));

        active.findViewById(R.id.btn_next).performClick();
        // The second Next asks the licence server; on refusal the last step shows the failure
        // title and hides the done image.
        assertTrue(waitFor(() -> step(active) instanceof ActivatedFragment, 10000));
        View done = step(active).getView();
        assertEquals(active.getString(R.string.title_message_active_fail), text(done, R.id.tv_message_title));
        assertEquals(View.GONE, done.findViewById(R.id.img_active_done).getVisibility());
        assertFalse(CachedUtils.isActive());

        active.findViewById(R.id.btn_next).performClick();
        // The final Next starts the main screen, opened here from the intent it sent; the main
        // screen then shows the test-mode line with the serial, in green.
        MainActivity main = openMain(shadowOf(active).getNextStartedActivity());
        assertEquals(MainActivity.class, main.getClass());
        String line = active.getString(R.string.test_mode_msg_serial_exist, SERIAL);
        assertTrue(waitFor(() -> line.equals(text(main.findViewById(R.id.layout_check_serial), R.id.tv_check_serial)), 10000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_check_serial).getVisibility());
        assertEquals(Color.GREEN, ((TextView) main.findViewById(R.id.tv_check_serial)).getCurrentTextColor());
        assertFalse(CachedUtils.isActive());
    }

    @Test
    public void emptyPhoneStaysOnPhoneStepAndBackReturnsToTerms() {
        ActiveDeviceActivity active = acceptTerms();

        enterPhone(active, "");
        assertTrue(step(active) instanceof PhoneActiveFragment);
        // An empty number keeps the phone step showing the empty-phone message, and Back then
        // starts the terms screen again.
        assertEquals(active.getString(R.string.info_phone_empty), text(step(active).getView(), R.id.tv_message_bonus_active));

        active.findViewById(R.id.btn_back).performClick();
        assertEquals(TermsAndConditionalActivity.class.getName(),
                shadowOf(active).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableActivationServerOffersTryAgainOnCheckStep() throws Exception {
        ActiveDeviceActivity active = acceptTerms();
        enterPhone(active, "0987654321");
        assertTrue(step(active) instanceof CheckActiveFragment);

        // With the web hosts stopped, Next on the check step stays on that step and relabels the
        // button with the try-again text; finally restarts the hosts for later tests.
        WebHosts.stop();
        try {
            active.findViewById(R.id.btn_next).performClick();
            String again = active.getString(R.string.title_again);
            assertTrue(waitFor(() -> again.equals(text(active, R.id.btn_next)), 10000));
            assertTrue(step(active) instanceof CheckActiveFragment);
            assertFalse(CachedUtils.isActive());
        } finally {
            WebHosts.start();
        }
    }

    @Test
    public void testModeLineWithoutNetworkSaysTheSerialCannotBeCheckedAndCheckAgainAsksTheVendor() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the main screen's serial line is the no-internet message naming
        // Build.SERIAL.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity main = openMain();

        String line = main.getString(R.string.test_mode_msg_serial_no_internet, android.os.Build.SERIAL);
        assertTrue(waitFor(() -> line.equals(text(main.findViewById(R.id.layout_check_serial), R.id.tv_check_serial)), 10000));

        // The saved network info is restored before the refresh, after which the line turns into
        // the serial-error message for the same serial.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.findViewById(R.id.btn_check_serial_refresh).performClick();
        String checked = main.getString(R.string.test_mode_msg_serial_error, android.os.Build.SERIAL);
        assertTrue(waitFor(() -> checked.equals(text(main.findViewById(R.id.layout_check_serial), R.id.tv_check_serial)), 10000));
    }
}
