/*
 * Serves one accepted socket on the box side, on its own thread: run opens the reader and writer,
 * then reads lines until the peer sends SESSION_END, closes, or the read fails. Each heartbeat is
 * answered with a heartbeat, and every other line goes with this worker to the socket listener. On
 * the way out it sends SESSION_END, reports onDisconnect and closes the socket.
 */
package com.syrevio.socket.root;

import com.syrevio.socket.constants.ISyrevioSocketConstant;
import com.syrevio.socket.hanetinterface.ISyrevioSocketListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * One accepted connection on the box side: startConnect, onPreConnect, then a line loop until
 * the peer sends SESSION_END, closes, or the socket fails; then stopConnect. Heartbeats are
 * answered here, every other line goes to the socket listener.
 */
public class SyrevioMessageWorker extends Thread implements ISyrevioSocketConstant {
    protected Socket mSocket;
    protected int status = DISCONNECTED;
    protected BufferedReader mInputReader;
    protected PrintWriter mOutWriter;
    protected String serverIp;
    private int mWorkerId;
    private ISyrevioSocketListener mSocketListener;

    public SyrevioMessageWorker(Socket socket, int id) {
        mSocket = socket;
        mWorkerId = id;
    }

    public void setSocketListener(ISyrevioSocketListener listener) {
        mSocketListener = listener;
    }

    public int getWorkerId() {
        return mWorkerId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * If opening either stream throws, onConnect is never called but stopConnect still reports
     * onDisconnect, and status stays CONNECTING until run resets it.
     */
    public void startConnect() {
        try {
            status = CONNECTING;
            mInputReader = new BufferedReader(new InputStreamReader(mSocket.getInputStream()));
            // Autoflush is on, so each println in sendMessage goes out at once.
            mOutWriter = new PrintWriter(mSocket.getOutputStream(), true);
            status = CONNECTED;
            serverIp = mSocket.getInetAddress().getHostAddress();
            if (mSocketListener != null) {
                mSocketListener.onConnect(this);
            }
        } catch (IOException e) {
            stopConnect();
        }
    }

    public void stopConnect() {
        // Sent before onDisconnect; if the writer was never created, sendMessage drops it.
        sendMessage(SESSION_END);
        if (mSocketListener != null) {
            mSocketListener.onDisconnect(this);
        }
    }

    public void onPreConnect() {
    }

    public void sendMessage(String message) {
        PrintWriter writer = mOutWriter;
        if (writer != null) {
            writer.println(message);
        }
    }

    /**
     * Closes the socket without a session end, as a lost link would; the loop then ends.
     */
    public void closeConnect() {
        try {
            mSocket.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void run() {
        startConnect();
        // Skipped when startConnect failed, since that path already reported the disconnect.
        if (status == CONNECTED) {
            onPreConnect();
            try {
                String line;
                // A SESSION_END line ends the loop just as end of stream does; an IOException, for
                // example from closeConnect on another thread, also leaves it.
                while ((line = mInputReader.readLine()) != null && !SESSION_END.equals(line)) {
                    if (HEART_BEAT_MESSAGE.equals(line)) {
                        sendMessage(HEART_BEAT_MESSAGE);
                    } else if (mSocketListener != null) {
                        mSocketListener.onMessageReceived(this, line);
                    }
                }
            } catch (IOException ignored) {
            }
            status = DISCONNECTED;
            stopConnect();
        }
        status = DISCONNECTED;
        // Reached on every path, so the socket is closed after both a finished session and a
        // failed start.
        closeConnect();
    }
}
