package com.syvitro.smartlist.remote.jobs;

import androidx.fragment.app.Fragment;

import com.syvitro.smartlist.remote.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import standin.StandIns;

/** The main screen connected to the box stand-in, with other remotes in the room talking to the box too. */
abstract class BoxAppTest extends MainScreenJobs {

    Fragment shownFragment() {
        // The fragment currently in frame_container.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Another remote in the room sends these lines to the box ("{port}" = its sync port) and leaves. */
    static void otherRemote(String... lines) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", 1989)) {
            // The box's first line carries the sync port from its fourth character on.
            String port = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine().substring(3);
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            for (String line : lines) out.println(line.replace("{port}", port));
            // "$$$" ends the session. readAllBytes then blocks until the box closes the socket, so
            // the box has handled every line before this returns.
            out.println("$$$");
            socket.getInputStream().readAllBytes();
        }
    }

    /** Empties the box's queue, as another remote deleting every song would. */
    static void clearQueue() throws Exception {
        // Sends one "7:" line per queued id, each over its own connection.
        for (String id : StandIns.box.getQueueIds()) otherRemote("7:" + id);
    }

    /** The "select" line another remote sends for a song. */
    static String select(String id, String name, String singer) {
        // Values go into the JSON unescaped, so ids, names and singers must not contain quotes or
        // backslashes.
        String json = "{\"id\":\"" + id + "\",\"type\":-1,\"fullName\":\"" + name + "\",\"de\":\"" + singer + "\"}";
        return "3:" + Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
