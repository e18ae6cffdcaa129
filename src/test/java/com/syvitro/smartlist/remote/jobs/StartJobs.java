package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.syvitro.smartlist.remote.AppTest;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.data.couchbase.CouchBaseManager;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import standin.StandIns;

/** The main screen on the box's Wi-Fi for the start, update and admin jobs; box lines are counted from each test's start. */
abstract class StartJobs extends AppTest {
    private ActivityController<MainActivity> controller;
    private int mark;
    private final List<Throwable> backgroundErrors = new CopyOnWriteArrayList<>();

    @Before
    public void markBox() {
        mark = StandIns.box.getReceived().size();
        RxJavaPlugins.setErrorHandler(backgroundErrors::add);
    }

    /** A callback that threw on a worker thread (e.g. touching a view there) fails the test. */
    @After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
        CouchBaseManager.getInstance().closeDatabase();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals("errors on worker threads", new ArrayList<>(), backgroundErrors);
    }

    /** Opens the main screen with this intent (null: as from the app itself); it is closed after the test. */
    MainActivity openMain(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /** The main screen once it is connected to the box (it asked for the box settings). */
    MainActivity connectMain() {
        openMain(null);
        announceWifi();
        assertTrue("app connects to the box", waitFor(() -> sent().contains("99:1"), 15000));
        return controller.get();
    }

    /** The lines the box received since this test started. */
    List<String> sent() {
        List<String> all = StandIns.box.getReceived();
        return all.subList(Math.min(mark, all.size()), all.size());
    }

    /** The content server's port in this run (-Dsmartlist.api_ip), to start it again after a test stopped it. */
    static int contentPort() {
        int port = URI.create(System.getProperty("smartlist.api_ip", "http://127.0.0.1:2240/")).getPort();
        return port > 0 ? port : 2240;
    }

    /** Picks an item of the main menu (btn_menu). */
    static void menu(MainActivity main, int itemId) {
        main.findViewById(R.id.btn_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        waitFor(() -> true, 0);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's button with this label. */
    static void tap(Dialog dialog, String label) {
        View button = find(dialog.getWindow().getDecorView(), label);
        assertTrue("no button " + label, button != null);
        button.performClick();
        waitFor(() -> true, 0);
    }

    private static View find(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into the field with this id and taps the button with that id, both in the dialog. */
    static void enter(Dialog dialog, int fieldId, String value, int buttonId) {
        ((TextView) dialog.findViewById(fieldId)).setText(value);
        dialog.findViewById(buttonId).performClick();
        waitFor(() -> true, 0);
    }
}
