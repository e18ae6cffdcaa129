package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvitro.smartlist.remote.AppTest;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import standin.StandIns;

/** The main screen connected to the box stand-in; what the box received is counted from each test's start. */
abstract class BoxAppTest extends AppTest {
    private ActivityController<MainActivity> controller;
    private int mark;

    @Before
    public void markBox() {
        mark = StandIns.box.getReceived().size();
    }

    @After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Starts the main screen, lets Wi-Fi come up and waits until the app asked the box for its settings. */
    MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    MainActivity connectMain() {
        startMain();
        announceWifi();
        assertTrue("app connects to the box", waitFor(() -> sent().contains("99:1"), 15000));
        return controller.get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the view showing this text below root. */
    static boolean tapText(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    /** Picks an entry of the main menu (btn_menu). */
    static void chooseMenu(MainActivity main, int itemId) {
        main.findViewById(R.id.btn_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    Fragment shownFragment() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The lines the box received since this test started. */
    List<String> sent() {
        List<String> all = StandIns.box.getReceived();
        return all.subList(Math.min(mark, all.size()), all.size());
    }

    boolean waitSent(String line) {
        return waitFor(() -> sent().contains(line), 10000);
    }

    /** Another remote in the room sends these lines to the box ("{port}" = its sync port) and leaves. */
    static void otherRemote(String... lines) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", 1989)) {
            String port = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine().substring(3);
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            for (String line : lines) out.println(line.replace("{port}", port));
            out.println("$$$");
            socket.getInputStream().readAllBytes();
        }
    }

    /** Empties the box's queue, as another remote deleting every song would. */
    static void clearQueue() throws Exception {
        for (String id : StandIns.box.getQueueIds()) otherRemote("7:" + id);
    }

    /** The "select" line another remote sends for a song. */
    static String select(String id, String name, String singer) {
        String json = "{\"id\":\"" + id + "\",\"type\":-1,\"fullName\":\"" + name + "\",\"de\":\"" + singer + "\"}";
        return "3:" + Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
