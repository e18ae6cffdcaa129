package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitro.smartlist.remote.AppTest;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.data.couchbase.CouchBaseManager;
import com.syvitro.smartlist.remote.database.DatabaseHandler;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/** The job tests' steps on the main screen and its dialogs; box lines are counted from each test's start. */
abstract class MainScreenJobs extends AppTest {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private int mark;
    protected MainActivity main;

    @Before
    public void markBox() {
        mark = StandIns.box.getReceived().size();
    }

    /** Closes what the test opened, so no late callback of it reaches the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        CouchBaseManager.getInstance().closeDatabase();
    }

    /** Starts this activity with this intent (null: none); it is closed after the test. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Opens the main screen with this intent (as from the app itself when there is none). */
    protected MainActivity openMain(Intent intent) {
        return main = start(MainActivity.class, intent);
    }

    protected MainActivity openMain() {
        return openMain(null);
    }

    /** The main screen once it is connected to the box (it asked for the box settings). */
    protected MainActivity connectMain() {
        openMain();
        announceWifi();
        assertTrue("app connects to the box", waitFor(() -> sent().contains("99:1"), 15000));
        return main;
    }

    /** As waitFor, letting the main thread's clock run too (layout passes, delayed posts). */
    protected static boolean until(BooleanSupplier condition, long millis) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, millis);
    }

    /** Rows in this table of the app's content database, counted on a connection of the test's own (the app's helper closes its database after each read). */
    protected static long rows(String table) {
        try (DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication())) {
            return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
        }
    }

    /** The view of this row, as the list's adapter binds it. */
    protected static View boundRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The lines the box received since this test started. */
    protected List<String> sent() {
        List<String> all = StandIns.box.getReceived();
        return all.subList(Math.min(mark, all.size()), all.size());
    }

    protected boolean sent(String line) {
        return sent().contains(line);
    }

    protected long count(String line) {
        return sent().stream().filter(line::equals).count();
    }

    protected boolean waitSent(String line) {
        return waitFor(() -> sent(line), 10000);
    }

    /** Where the app keeps the box's song databases. */
    protected static File datas() {
        return new File(Environment.getExternalStorageDirectory(), "PlayXOne/datas");
    }

    /** The box's song databases on the tablet, as after a download from the box. */
    protected static void copyBoxDatabases() throws Exception {
        datas().mkdirs();
        for (String name : new String[]{"karaoke.cblite", "karaoke_download.cblite"}) {
            Files.write(new File(datas(), name).toPath(), StandIns.databases.read(name));
        }
    }

    /** Picks an item of the main menu (btn_menu). */
    protected static void menu(MainActivity main, int itemId) {
        main.findViewById(R.id.btn_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        waitFor(() -> true, 0);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static List<String> texts(Dialog dialog) {
        return visibleTexts(dialog.getWindow().getDecorView());
    }

    protected static List<String> screen(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the shown text (the nearest view with a click listener holding it); fails when it is not shown or not tappable. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("not shown: " + text + " in " + visibleTexts(root), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        assertTrue("nothing answers a tap on " + text, view.performClick());
        waitFor(() -> true, 0);
    }

    protected static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Types into the field with this id and taps the button with that id, both in the dialog. */
    protected static void enter(Dialog dialog, int fieldId, String value, int buttonId) {
        ((TextView) dialog.findViewById(fieldId)).setText(value);
        dialog.findViewById(buttonId).performClick();
        waitFor(() -> true, 0);
    }
}
