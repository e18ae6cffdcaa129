/*
 * Drives the app from its launcher intent through each screen a user meets, by building every
 * started activity with Robolectric, tapping shown texts, typing on the on-screen keyboard and
 * idling the main looper through waitFor until the expected state appears. start records the
 * controller of each built activity in current, and follow reads it back to destroy the one that
 * finished, so every activity must enter through start. screen draws the window into a numbered
 * PNG under the shots folder and prints its visible texts. The run ends on MainActivity after a
 * menu sync has copied the song database from StandIns.databases and Couchbase has opened it.
 */
package com.syvitro.smartlist.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvitro.smartlist.remote.data.couchbase.CouchBaseManager;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import standin.StandIns;

/**
 * Starts the app from its launcher as a phone on the box's Wi-Fi would, doing what a person does where it waits;
 * prints each screen reached with its visible texts and writes its picture to <build dir>/start/<n>-<screen>.png.
 * Not in the default test run: mvn -B -ntp test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
    /**
     * Output folder for pictures, set at the start of the test before any screen call, since
     * screen writes into it.
     */
    private File shots;
    /**
     * Picture counter, pre-incremented in screen so the first file is numbered 1 and file names
     * sort in the order the screens were reached.
     */
    private int shot;
    /**
     * Controller of the most recently built activity; follow keeps it as the previous one so it
     * can pause, stop and destroy that activity once it finishes.
     */
    private ActivityController<? extends Activity> current;

    @Test
    public void startFromTheLauncher() throws Exception {
        // The folder holding robolectric.properties on the test classpath; its parent becomes the
        // base for the start folder.
        File tests = new File(StartApp.class.getResource("/robolectric.properties").toURI()).getParentFile();
        shots = new File(tests.getParentFile(), "start");
        shots.mkdirs();
        // Removes pictures from an earlier run so the folder only holds this run's numbered files.
        for (File old : shots.listFiles()) old.delete();
        Context app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher intent, as a home screen would; its component
        // names the class that start loads by name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        say("launcher: " + launch.getComponent().getClassName());
        Activity splash = start(launch);
        // The splash moves on by itself; peekNextStartedActivity leaves the intent queued, so
        // follow can still take it afterwards.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 30000));
        screen(splash);

        Activity terms = follow(splash);
        screen(terms);
        // Both steps find their target by its visible string, so they fail with the list of shown
        // texts if either is missing.
        tap(terms, app.getString(R.string.title_yes_terms_syrevio));
        tap(terms, app.getString(R.string.title_accept));

        Activity active = follow(terms);
        assertTrue(waitFor(() -> shown(active, R.id.ed_phone_number), 15000));
        screen(active);
        // Digits go through the screen's KeyboardView by touch events rather than setText, so the
        // app's own key handling fills the number field.
        type((KeyboardView) active.findViewById(R.id.keyboardView), "0901234567");
        tap(active, app.getString(R.string.title_next));
        assertTrue(waitFor(() -> shown(active, R.id.tv_box_id), 5000));
        screen(active);
        tap(active, app.getString(R.string.title_next));
        // The flow expects the licence server to refuse and checks for the app's failure message
        // before tapping Next again.
        assertTrue("the licence server refuses", waitFor(() -> text(active, R.string.title_message_active_fail), 15000));
        screen(active);
        tap(active, app.getString(R.string.title_next));

        MainActivity main = (MainActivity) follow(active);
        say("Wi-Fi up (gateway 127.0.0.1): the system announces the network change");
        announceWifi();
        // Holds once StandIns.box has received the line "99:1" from the app; the home lists are
        // then awaited separately, because receiving that line alone does not show they have
        // filled.
        assertTrue("connects to the box", waitFor(() -> StandIns.box.getReceived().contains("99:1"), 15000));
        assertTrue("home lists", waitFor(() -> !visibleTexts(main.findViewById(R.id.recycler_song)).isEmpty()
                && !visibleTexts(main.findViewById(R.id.recycler_singer)).isEmpty(), 15000));
        // getCreatedFromResId reports which drawable resource built the connect button's
        // background, so this checks its state without reading pixels.
        assertEquals(R.drawable.ic_connect, shadowOf(main.findViewById(R.id.btn_connect).getBackground()).getCreatedFromResId());

        say("the song database comes from the box only through the menu's sync");
        tapView(main.findViewById(R.id.btn_menu), "the menu button");
        // The latest popup is the one the menu button just opened; the sync item is fired by id
        // through the menu, which runs its handler directly.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem sync = menu.getMenu().findItem(R.id.action_sync_data);
        say("tap menu item '" + sync.getTitle() + "'");
        menu.getMenu().performIdentifierAction(R.id.action_sync_data, 0);
        // The latest dialog is the confirmation opened by the sync item; its Yes button is found
        // by text in its decor view.
        Dialog confirm = ShadowDialog.getLatestDialog();
        say("dialog " + visibleTexts(confirm.getWindow().getDecorView()));
        tap(confirm.getWindow().getDecorView(), app.getString(R.string.title_yes));
        File db = new File(Environment.getExternalStorageDirectory(), "PlayXOne/datas/karaoke.cblite");
        // Up to 60 s for all four: checks.dat beside the database, an opened basic database, init
        // done and no dialog showing; progressShown only looks at the latest dialog, so an open
        // progress dialog keeps this false.
        assertTrue("song database", waitFor(() -> new File(db.getParentFile(), "checks.dat").exists()
                && CouchBaseManager.getInstance().getmDatabaseBasic() != null
                && CouchBaseManager.getInstance().isInitDone() && !progressShown(), 60000));
        // The copy on the phone must match the served file byte for byte.
        assertArrayEquals(StandIns.databases.read("karaoke.cblite"), Files.readAllBytes(db.toPath()));
        say("song database: " + db + " (" + db.length() + " bytes, "
                + CouchBaseManager.getInstance().getmDatabaseBasic().getDocumentCount() + " documents)");
        screen(main);
    }

    /**
     * Loads the activity class the intent names, runs it through Robolectric's setup (create,
     * start, resume and show) and keeps its controller in current for follow.
     */
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup();
        return current.get();
    }

    /** Starts the activity the given one started and, as the system does, destroys the given one once it finished. */
    private Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a second follow from the
        // same activity fails unless it has started another.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(from.getClass().getSimpleName() + " started nothing", next != null);
        // Must be read before start, which overwrites current with the new controller.
        ActivityController<? extends Activity> previous = current;
        Activity to = start(next);
        // Only a finishing activity is torn down, as the system would; one left in the back stack
        // keeps its state.
        if (from.isFinishing()) previous.pause().stop().destroy();
        return to;
    }

    private void screen(Activity activity) throws Exception {
        // With a true condition and 0 ms, waitFor skips its loop, idles the main looper once and
        // returns, so pending UI work runs before drawing.
        waitFor(() -> true, 0);
        String name = activity.getClass().getSimpleName();
        // The fragment in layout_container is added to the name, so several steps shown by one
        // activity get distinct file names, such as 4-SomeActivity-SomeFragment.png.
        Fragment step = activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.layout_container) : null;
        if (step != null) name += "-" + step.getClass().getSimpleName();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the native graphics mode on the class
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Pre-increment numbers pictures 1, 2, 3, …; the third picture of MainActivity becomes
        // 3-MainActivity.png.
        File png = new File(shots, ++shot + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("screen " + shot + ": " + name + " " + visibleTexts(decor) + "\n    picture: " + png);
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text (the nearest clickable view holding it). */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("not shown: " + text + " in " + visibleTexts(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tapView(view, "'" + text + "'");
    }

    private static void tapView(View view, String what) {
        say("tap " + what);
        view.performClick();
        // One idle lets work posted by the click run before the caller checks the result.
        waitFor(() -> true, 0);
    }

    /** Types on the screen's own number keyboard, key by key, as a finger would. */
    private static void type(KeyboardView keyboard, String digits) {
        say("type " + digits + " on the number keyboard");
        for (char c : digits.toCharArray()) {
            // For each digit every key whose first code equals the character is pressed; codes are
            // compared as ints, so '0' matches code 48, and a digit with no key is skipped
            // silently.
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (key.codes[0] != c) continue;
                // Key centre in the view's coordinates: padding plus the key's origin plus half
                // its size, e.g. padding 8, x 0, width 120 gives 68.
                float x = keyboard.getPaddingLeft() + key.x + key.width / 2f, y = keyboard.getPaddingTop() + key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event comes 50 ms after the down at the same point, so KeyboardView takes
                // it as a short tap on that key.
                keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                waitFor(() -> true, 0);
            }
        }
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown is also false when any ancestor is hidden, unlike a check of the view's own
        // visibility.
        return view != null && view.isShown();
    }

    private static boolean text(Activity activity, int string) {
        return find(activity.getWindow().getDecorView(), activity.getString(string)) != null;
    }

    private static boolean progressShown() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only the most recently created dialog is checked; an earlier one still showing does not
        // count.
        return latest != null && latest.isShowing();
    }

    private static void say(String line) {
        // The prefix marks this run's lines in the build output.
        System.out.println("[start] " + line);
    }
}
