/*
 * Tests the main screen's tool actions with Robolectric, checking the intents, services and
 * dialogs they produce. The Wi-Fi button depends on the overlay permission, the float setting and
 * the password lock. Connect and About talk to the box, and the application manager lists apps
 * faked into the shadow package manager. Warranty needs both the box and the web vendor. Box
 * traffic is checked by polling sent() for command strings such as "11:1" or "99:4" before later
 * screens are followed.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.service.FloatingWidgetService;
import com.syvitro.smartlist.remote.ui.activity.AboutUsActivity;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.activity.SettingBoxActivity;
import com.syvitro.smartlist.remote.ui.activity.SyrevioLauncherActivity;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import standin.web.WebHosts;

/** Jobs 16-20: Wi-Fi switch with the floating bubble, connection settings, application manager, about, warranty. */
public class StartToolsJobsTest extends StartJobs {

    @Test
    public void lockedWifiSwitchStartsBubbleStopsSocketAndOpensWifiSettings() {
        // Overlay drawing allowed, float on and the lock set: the Wi-Fi tap must wait for the
        // password before starting anything.
        ShadowSettings.setCanDrawOverlays(true);
        CachedUtils.setSettingFloat(true);
        CachedUtils.setIsUsePassword(true);
        CachedUtils.setPassword("135790");
        MainActivity main = connectMain();

        main.findViewById(R.id.btn_wifi).performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
        enter(dialog(), R.id.dialog_with_pass_et_password, "135790", R.id.item_dialog_pass_btn_yes);
        // After the password, the bubble service starts first and Wi-Fi settings open next.
        assertEquals(FloatingWidgetService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // The socket link is closed and the stored box address is emptied, so nothing points at
        // the old network.
        assertFalse(main.mConnectMng.isConnect());
        assertEquals("", CachedUtils.getBoxIp());
    }

    @Test
    public void wifiSwitchAsksOverlayPermissionFirstAndWithoutFloatOpensOnlyWifiSettings() {
        // Without the overlay permission the first tap only asks for it and leaves the box
        // connection up.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = connectMain();

        main.findViewById(R.id.btn_wifi).performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertTrue(main.mConnectMng.isConnect());

        // receiveResult hands RESULT_OK back to MainActivity. Only then do the Wi-Fi settings
        // open, and since this test never turns the float setting on, no bubble service is
        // started.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void connectButtonTellsTheBoxAndShowsTheAddressInUse() {
        MainActivity main = connectMain();
        main.findViewById(R.id.btn_connect).performClick();

        // The "11:1" command must reach the box before the started Settings intent is checked.
        assertTrue(waitFor(() -> sent().contains("11:1"), 10000));
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals("start_from_karaoke", next.getStringExtra("start_from"));
        SettingBoxActivity settings = followTo(main, SettingBoxActivity.class);
        // The Settings box screen shows the loopback address the box was reached on, after the
        // translated "IP" title.
        assertTrue(screen(settings).contains(settings.getString(R.string.title_ip) + ": 127.0.0.1"));
    }

    @Test
    public void applicationManagerListsLaunchableAppsAndOpensTheTappedOne() {
        installApp("org.example.music", "Music Player");
        installApp("org.example.camera", "Camera");
        MainActivity main = openMain();
        menu(main, R.id.action_application_manager);
        SyrevioLauncherActivity launcher = followTo(main, SyrevioLauncherActivity.class);

        GridView grid = launcher.findViewById(R.id.list_app);
        // Exactly the two apps with a launcher filter are listed; "Camera" comes first although it
        // was installed second.
        assertEquals(2, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Camera", text(first, R.id.app_name));
        // Tapping an item's root starts that app's registered activity, built as package plus
        // ".Main".
        first.findViewById(R.id.layout_root).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.camera", "org.example.camera.Main"), started.getComponent());
    }

    /** An installed app with a launcher entry, as the system's package manager lists it. */
    private static void installApp(String packageName, String label) {
        // Registers packageName + ".Main" with the given label and a MAIN/LAUNCHER filter. For
        // "org.example.camera" that is the component the tap test expects.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo activity = shadowOf(pm).addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without this filter the activity exists but is not a launcher entry, so the grid would
        // not list it.
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void aboutAsksTheBoxAndShowsBoxAndAppVersions() {
        MainActivity main = connectMain();
        menu(main, R.id.action_about_us);

        // Both conditions are polled together: the "99:4" request and the About activity start can
        // arrive in either order.
        assertTrue(waitFor(() -> sent().contains("99:4") && shadowOf(main).peekNextStartedActivity() != null, 10000));
        AboutUsActivity about = followTo(main, AboutUsActivity.class);
        List<String> shown = screen(about);
        // These are the app version plus the box fields, matched exactly, including the trailing
        // space in the box name.
        assertTrue(shown.toString(), shown.containsAll(List.of("Version 1.6.9.0", "Box Karaoke Box ", "3.2.1", "2026-08-20")));
        // The change-log line is filled in later than the rest, so it is polled on its own.
        assertTrue(waitFor(() -> screen(about).contains("Faster search and a new song dialog."), 10000));
    }

    @Test
    public void aboutWithoutTheBoxShowsOnlyTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the About screen skips the box: its detail block is gone and
        // "99:4" is never sent.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = openMain();
        menu(main, R.id.action_about_us);

        AboutUsActivity about = followTo(main, AboutUsActivity.class);
        assertEquals(View.GONE, about.findViewById(R.id.layout_box_detail).getVisibility());
        assertTrue(screen(about).contains("Version 1.6.9.0"));
        assertFalse(sent().contains("99:4"));
    }

    @Test
    public void warrantyShowsTheBoxAnswerWithTheVendorsExpiry() {
        // A fixed ANDROID_ID makes the "Box ID" line of the dialog predictable.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "BX2025000342");
        MainActivity main = connectMain();
        menu(main, R.id.action_warranty);

        assertTrue(waitFor(() -> sent().contains("99:5") && dialog() != null && dialog().isShowing(), 10000));
        // Three lines with a final newline must match one text of the dialog exactly.
        String expected = "Serial: KB0001\nBox ID: BX2025000342\nWarranty until: 2028-06-15\n";
        assertTrue(texts(dialog()).contains(expected));
    }

    @Test
    public void warrantyWithTheVendorUnreachableAsksTheBoxNothing() throws Exception {
        MainActivity main = connectMain();
        // The finally block restarts the web hosts so that later tests still reach the vendor.
        WebHosts.stop();
        try {
            menu(main, R.id.action_warranty);
            // This only lets one second pass for any late request; the false result is ignored.
            waitFor(() -> false, 1000);
            assertFalse(sent().contains("99:5"));
            assertNull(dialog());
        } finally {
            WebHosts.start();
        }
    }
}
