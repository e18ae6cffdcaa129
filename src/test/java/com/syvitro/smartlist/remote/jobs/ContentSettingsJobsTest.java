/*
 * Drives the main screen's settings under Robolectric and checks two things: what the screen
 * shows, and which command lines reach the box since the test began. Each test opens settings,
 * clicks switches, rows and dialog buttons, then polls with until, which also runs the main
 * looper, for the expected line or view. Settings travel as 99:code|value, other commands as
 * code:data. Switch state on the box carries over between tests, so switches are reset by reading
 * them first. Every test that stops the box or the LAN services restarts them in a finally block.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.popup.QrErrorDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import standin.LanServices;
import standin.StandIns;

/** Box settings (job 22), YouTube / SoundCloud dialogs (23), mall mode, voucher and QR packages (24), music mode (25). */
public class ContentSettingsJobsTest extends ContentJobs {

    /**
     * Reads the on/off state of a switch or checkbox on the main screen. An id whose view is not
     * Checkable throws ClassCastException. An id not in the current layout gives null, and
     * isChecked then throws NullPointerException.
     */
    private boolean checked(int id) {
        return ((Checkable) main.findViewById(id)).isChecked();
    }

    /** Switch on (off first when the box already has it on), then password (none set) and ERP code; returns the confirmation. */
    private Dialog askMallMode(String erp) {
        // A click on a switch that is already on turns it off. This first click therefore makes
        // the next click always an off-to-on change, whatever an earlier test left on the box.
        if (checked(R.id.switch_use_mall)) main.findViewById(R.id.switch_use_mall).performClick();
        main.findViewById(R.id.switch_use_mall).performClick();
        // Confirms the password dialog with its field left empty. The ERP code dialog then becomes
        // the latest dialog, which is what dialog() returns.
        dialog().findViewById(R.id.item_dialog_pass_btn_yes).performClick();
        Dialog erpDialog = dialog();
        enter(erpDialog, R.id.dialog_with_pass_et_password, erp, R.id.item_dialog_pass_btn_yes);
        // The confirmation must be the latest dialog and show exactly these two texts, in this
        // order.
        assertEquals(Arrays.asList("Mall mode is active.", "OK"), texts(dialog()));
        // The caller's yes or no on this dialog decides the boolean in the 99:210 line, true or
        // false, as the two callers check.
        return dialog();
    }

    /** Mall mode on at the box; the box tells its new state at once, which shows the voucher and QR tabs. */
    private void enableMallMode() {
        openSettings();
        // Mall mode is turned off before checking that both tabs are hidden, so the hidden-tabs
        // wait holds even when an earlier test left it on. askMallMode then finds the switch off
        // and skips its own reset.
        if (checked(R.id.switch_use_mall)) main.findViewById(R.id.switch_use_mall).performClick();
        assertTrue(until(() -> !main.findViewById(R.id.rl_qrcode).isShown() && !main.findViewById(R.id.rl_voucher).isShown(), 10000));
        askMallMode("ERP42").findViewById(R.id.item_dialog_title_btn_yes).performClick();
        // The line carries both the new value and the ERP code: 99:210|true|ERP42.
        assertTrue(until(() -> sent("99:210|true|ERP42"), 5000));
        // Waits on the screen rather than on the sent line, since the tabs follow the box's state
        // coming back to the app.
        assertTrue(until(() -> main.findViewById(R.id.rl_qrcode).isShown() && main.findViewById(R.id.rl_voucher).isShown(), 10000));
    }

    @Test
    public void boxSettingsComeFromTheBoxAndTogglesAndRenameGoBack() {
        startMain();
        // The settings request 99:1 may already have gone out at startup, so the count before
        // opening settings is the baseline. Opening settings must add exactly one more.
        long asked = count("99:1");
        openSettings();
        assertEquals(asked + 1, count("99:1"));
        assertEquals("Karaoke Box", deviceName());
        assertTrue(checked(R.id.switch_auto_run));

        // Auto-run is setting 3, so switching it off travels as 99:3|false.
        main.findViewById(R.id.switch_auto_run).performClick();
        assertTrue(until(() -> sent("99:3|false"), 5000));
        // Leaves settings for the trend list and opens settings again. The switch reading off
        // afterwards then checks the value as the screen gets it back, not just the click.
        main.findViewById(R.id.rl_trend).performClick();
        assertTrue(until(() -> main.findViewById(R.id.recycler_song) != null, 5000));
        openSettings();
        assertTrue(until(() -> !checked(R.id.switch_auto_run), 5000));

        main.findViewById(R.id.layout_setup_device_name).performClick();
        Dialog rename = dialog();
        // The rename dialog starts filled with the current box name.
        assertEquals("Karaoke Box", text(rename.getWindow().getDecorView(), R.id.input_text));
        enter(rename, R.id.input_text, "Room 7", R.id.item_dialog_title_btn_yes);
        // Renaming reuses code 1: with a value it sets the name, while the bare 99:1 asks for the
        // settings.
        assertTrue(until(() -> sent("99:1|Room 7"), 5000));
        // After a rename the app opens the system Wi-Fi settings. getNextStartedActivity also
        // takes that intent off the queue.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(until(() -> "Room 7".equals(deviceName()), 5000));
    }

    @Test
    public void nasSwitchAsksBeforeTellingTheBox() {
        startMain();
        openSettings();
        // The import row stays hidden while NAS is off.
        assertEquals(View.GONE, main.findViewById(R.id.layout_import_song).getVisibility());

        // No on the NAS row's question leaves the switch as it was, with no second question.
        main.findViewById(R.id.layout_setup_use_nas).performClick();
        Dialog row = dialog();
        row.findViewById(R.id.item_dialog_title_btn_no).performClick();
        assertFalse(checked(R.id.switch_use_nas));
        assertEquals(row, dialog());

        // A click on the switch itself also asks first, and No leaves it off.
        main.findViewById(R.id.switch_use_nas).performClick();
        dialog().findViewById(R.id.item_dialog_title_btn_no).performClick();
        assertFalse(checked(R.id.switch_use_nas));

        main.findViewById(R.id.switch_use_nas).performClick();
        dialog().findViewById(R.id.item_dialog_title_btn_yes).performClick();
        assertTrue(until(() -> main.findViewById(R.id.layout_import_song).isShown(), 5000));
        // Only the confirmed Yes sends 99:8, so exactly one 99:8 line, with true, must be among
        // the lines since the test began. The two refusals sent none.
        assertEquals(Collections.singletonList("99:8|true"), sent().stream().filter(l -> l.startsWith("99:8")).collect(Collectors.toList()));
    }

    @Test
    public void youTubeAndSoundCloudDialogsTalkToTheBox() {
        startMain();
        openSettings();
        main.findViewById(R.id.layout_setup_use_search_online).performClick();
        Dialog youtube = dialog();
        youtube.findViewById(R.id.item_dialog_title_btn_yes).performClick();
        // Waits for the last of three lines that must go out together, in the order 190:2, 192:0,
        // 191:0, counted from the first 190:2. Were 190:2 missing, indexOf gives -1 and subList
        // throws instead of the assertion failing.
        assertTrue(until(() -> sent("191:0"), 5000));
        int at = sent().indexOf("190:2");
        assertEquals(Arrays.asList("190:2", "192:0", "191:0"), sent().subList(at, at + 3));
        assertFalse(youtube.isShowing());

        main.findViewById(R.id.layout_setup_use_search_online_soundclound).performClick();
        // No on the SoundCloud dialog closes it. dialog() still returns that closed dialog as the
        // latest one.
        dialog().findViewById(R.id.item_dialog_title_btn_no).performClick();
        assertFalse(dialog().isShowing());
        main.findViewById(R.id.layout_setup_use_search_online_soundclound).performClick();
        Dialog soundCloud = dialog();
        soundCloud.findViewById(R.id.btn_download_syrevio_random).performClick();
        // The dialog closes after the random download, which sends 213:1 and shows the toast text
        // checked here.
        assertTrue(until(() -> !soundCloud.isShowing(), 5000));
        assertTrue(sent("213:1"));
        assertEquals("Download SC thành công!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheBoxLinkRenameAndRandomDownloadSendNothing() throws Exception {
        startMain();
        openSettings();
        main.findViewById(R.id.layout_setup_use_search_online_soundclound).performClick();
        Dialog soundCloud = dialog();
        // Stopping the box cuts the app's link. The finally block starts it again so later tests
        // find it listening.
        StandIns.box.stop();
        try {
            // Waits for the app's own connection manager to see the loss before clicking, so no
            // click can still go out on the old link.
            assertTrue(until(() -> !main.getConnectManager().isConnect(), 5000));
            // With no link the random download only shows a toast and keeps its dialog open, so
            // the test dismisses it itself.
            soundCloud.findViewById(R.id.btn_download_syrevio_random).performClick();
            assertEquals("Chưa kết nối với server!", ShadowToast.getTextOfLatestToast());
            assertTrue(soundCloud.isShowing());
            soundCloud.dismiss();

            main.findViewById(R.id.layout_setup_device_name).performClick();
            // Renaming with no link shows a toast and, unlike the connected case, opens no Wi-Fi
            // settings screen.
            enter(dialog(), R.id.input_text, "Room 8", R.id.item_dialog_title_btn_yes);
            assertTrue(until(() -> "Please connect to the box first.".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertNull(shadowOf(main).getNextStartedActivity());
            // sent() counts from the test's start, so this covers lines from before the box
            // stopped as well as after.
            assertFalse(sent().stream().anyMatch(l -> l.startsWith("213:") || l.equals("99:1|Room 8")));
        } finally {
            StandIns.box.start();
        }
    }

    /**
     * A fixed 360x640dp xhdpi screen and native graphics give the views real sizes and real drawn
     * pixels. The drawing, QR decoding and touch steps below need both.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mallModeOpensTheVoucherAndQrPackageTabs() throws Exception {
        startMain();
        enableMallMode();

        main.findViewById(R.id.rl_voucher).performClick();
        // The voucher code is typed into a password-style dialog and goes to the box as 209:V123.
        enter(dialog(), R.id.dialog_with_pass_et_password, "V123", R.id.item_dialog_pass_btn_yes);
        assertTrue(until(() -> sent("209:V123"), 5000));

        main.findViewById(R.id.rl_qrcode).performClick();
        assertTrue(until(() -> main.findViewById(R.id.rv_list_qr) != null && !shown(R.id.rv_list_qr).isEmpty(), 10000));
        assertEquals("1 hour", shown(R.id.rv_list_qr).get(0));
        // tap clicks the nearest ancestor of the text that has a click listener, so the whole row
        // is tapped.
        tap(main.findViewById(R.id.rv_list_qr), "1 hour");
        assertTrue(until(() -> main.findViewById(R.id.ln_pay).isShown(), 10000));
        // The first three visible texts of the pay panel: the package name followed by the two
        // texts checked here.
        assertEquals(Arrays.asList("1 hour", "60 PHÚT", "Thanh toán: 90.000 đ"), shown(R.id.ln_pay).subList(0, 3));

        // What the pay screen of a phone shows of the code: both its colour and the screen's, and a code that reads as drawn.
        View pay = main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        View code = pay.findViewById(R.id.ic_qrcode);
        // Draws the whole fragment view into an ARGB bitmap of its size. Only native graphics mode
        // fills it with real pixels.
        Bitmap screen = Bitmap.createBitmap(pay.getWidth(), pay.getHeight(), Bitmap.Config.ARGB_8888);
        pay.draw(new Canvas(screen));
        int[] at = new int[2];
        int[] root = new int[2];
        // The window positions of the code view and the pay view give the code's offset inside the
        // bitmap. For example, code at (40, 300) and pay at (0, 80) mean the pixels are cut from x
        // 40, y 220, one row of code width per stride.
        code.getLocationInWindow(at);
        pay.getLocationInWindow(root);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        screen.getPixels(pixels, 0, code.getWidth(), at[0] - root[0], at[1] - root[1], code.getWidth(), code.getHeight());
        // The set of distinct colours in the code's area. It must hold white and the app's
        // background colour.
        Set<Integer> colours = Arrays.stream(pixels).boxed().collect(Collectors.toSet());
        assertTrue(colours.contains(Color.WHITE) && colours.contains(main.getColor(R.color.background_color)));
        LuminanceSource image = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        // The pixels are the code's view alone, so they are read as a pure code: the finder-pattern search misreads some
        // random order numbers even in a clean image.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(image)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text has the shape PAY, a word, any text, QR60 and 90000, separated by bars.
        // The last field matches the 90.000 price shown. The text itself is the failure message.
        assertTrue(read, read.matches("PAY\\|\\w+\\|.+\\|QR60\\|90000"));

        // The user scrolls to "Choose another package" and taps it where it shows.
        View other = pay.findViewById(R.id.btn_select_other);
        // Scrolls the button into view, with immediate set to true so there is no animation. Its
        // window position is read only after that, so the tap lands where the button now is.
        other.requestRectangleOnScreen(new Rect(0, 0, other.getWidth(), other.getHeight()), true);
        other.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Down and up at the button's centre, 50 ms apart, go through the activity's touch
        // dispatch. The tap therefore only hits if the button is really at that point on screen.
        float x = at[0] + other.getWidth() / 2f, y = at[1] + other.getHeight() / 2f;
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(until(() -> main.findViewById(R.id.rv_list_qr).isShown(), 5000));
        // Exactly one visible "1 hour" in the fragment's view. A second one would mean the pay
        // panel still shows the package beside the list.
        assertEquals(1, Collections.frequency(visibleTexts(pay), "1 hour"));

        // Without the payment service, the package's code can't come: the list shows again.
        LanServices.stop();
        try {
            tap(main.findViewById(R.id.rv_list_qr), "1 hour");
            // Both conditions must hold: the list is back and the progress view is hidden, so the
            // failed load ended rather than still spinning.
            assertTrue(until(() -> main.findViewById(R.id.rv_list_qr).isShown() && !pay.findViewById(R.id.progress).isShown(), 10000));
        } finally {
            LanServices.start();
        }
    }

    @Test
    public void decliningMallModeStillHandsTheBoxTheErpCode() {
        startMain();
        openSettings();
        // No on the confirmation still sends the ERP code, only with false, and leaves the switch
        // off.
        askMallMode("ERP7").findViewById(R.id.item_dialog_title_btn_no).performClick();
        assertTrue(until(() -> sent("99:210|false|ERP7"), 5000));
        assertFalse(checked(R.id.switch_use_mall));
    }

    @Test
    public void failingQrServiceShowsTheErrorDialog() throws Exception {
        startMain();
        enableMallMode();
        // With the LAN services stopped, opening the QR tab must end in the error dialog. The
        // dialog is checked by its type and that it shows, not by its texts.
        LanServices.stop();
        try {
            main.findViewById(R.id.rl_qrcode).performClick();
            assertTrue(until(() -> dialog() instanceof QrErrorDialog && dialog().isShowing(), 10000));
        } finally {
            LanServices.start();
        }
    }

    @Test
    public void musicModeStartsWithAmountsAndStopsTheRoomOverRest() {
        startMain();
        openSettings();
        // Same reset as for mall mode: an already-on switch is turned off first, so the next click
        // turns it on.
        if (checked(R.id.switch_music_mode)) main.findViewById(R.id.switch_music_mode).performClick();
        main.findViewById(R.id.switch_music_mode).performClick();
        Dialog amounts = dialog();
        ((CheckBox) amounts.findViewById(R.id.cb_10_k)).setChecked(true);
        ((CheckBox) amounts.findViewById(R.id.cb_50_k)).setChecked(true);
        amounts.findViewById(R.id.item_dialog_title_btn_yes).performClick();
        // Checking the 10k and 50k boxes sends the amounts as a comma list with a trailing comma:
        // 99:211|true|10,50,.
        assertTrue(until(() -> sent("99:211|true|10,50,"), 5000));

        main.findViewById(R.id.layout_setup_music_mode).performClick();
        dialog().findViewById(R.id.item_dialog_title_btn_stop_music).performClick();
        // Stopping from the music-mode row reaches the box over HTTP, not the line link. The call
        // carries the box serial KB0001 as deviceId and cmdCode 1.
        assertTrue(until(() -> LanServices.boxCalls().contains("/api/karaoke/stop_rom {\"deviceId\":\"KB0001\",\"cmdCode\":\"1\"}"), 10000));

        main.findViewById(R.id.switch_music_mode).performClick();
        // Switching off asks for no amounts and sends none in their place.
        assertTrue(until(() -> sent("99:211|false|none"), 5000));
    }

    @Test
    public void cancelledAmountsLeaveMusicModeOff() {
        startMain();
        openSettings();
        if (checked(R.id.switch_music_mode)) main.findViewById(R.id.switch_music_mode).performClick();
        main.findViewById(R.id.switch_music_mode).performClick();
        // No on the amounts dialog leaves the switch off. Only true lines are checked, since the
        // reset at the start may have sent a false one.
        dialog().findViewById(R.id.item_dialog_title_btn_no).performClick();
        assertFalse(checked(R.id.switch_music_mode));
        assertFalse(sent().stream().anyMatch(l -> l.startsWith("99:211|true")));
    }
}
