package com.syrevio.socket.client;

import android.content.Context;

import com.syrevio.socket.constants.ISyrevioSocketConstant;
import com.syrevio.socket.hanetinterface.ISyrevioMessageListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Line client to the box. One connection per instance: start connects on its own thread, each
 * received line goes to the listener (heartbeats are absorbed), and a failed connect, SESSION_END,
 * a closed or silent link end in onDisconnect. Sends are queued to a writer thread, so they never
 * block the caller. After stop no callback fires.
 */
public class SyrevioClient implements ISyrevioSocketConstant {
    private final String mIp;
    private final int mPort;
    /**
     * A closed Socket cannot be connected again, so each instance supports one connection, started
     * once.
     */
    private final Socket mSocket = new Socket();
    /**
     * A single thread, so heartbeats and sent messages are written in order and never interleave
     * within a line.
     */
    private final ScheduledExecutorService mSender = Executors.newSingleThreadScheduledExecutor();
    private volatile ISyrevioMessageListener mMessageListener;
    private volatile PrintWriter mOutWriter;
    private volatile int status = DISCONNECTED;
    private volatile boolean isStopped;

    public SyrevioClient(String ip, int port, Context context) {
        mIp = ip;
        mPort = port;
    }

    public void setSyrevioMessageListener(ISyrevioMessageListener listener) {
        mMessageListener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void start() {
        status = CONNECTING;
        new Thread(this::runConnection, "SyrevioClient-" + mPort).start();
    }

    private void runConnection() {
        try {
            // The connect timeout and the read timeout are both in milliseconds. The heartbeat
            // period below is in seconds.
            mSocket.connect(new InetSocketAddress(mIp, mPort), SOCKET_TIMEOUT);
            // a link that stays silent for HEART_BEAT_RATE heartbeat periods counts as lost
            mSocket.setSoTimeout(SOCKET_TIMEOUT * HEART_BEAT_RATE);
            BufferedReader reader = new BufferedReader(new InputStreamReader(mSocket.getInputStream(), StandardCharsets.UTF_8));
            mOutWriter = new PrintWriter(new OutputStreamWriter(mSocket.getOutputStream(), StandardCharsets.UTF_8), true);
            // A stop during connect ends here without onConnected. The finally block closes the
            // socket, and isStopped suppresses onDisconnect.
            if (isStopped) {
                return;
            }
            status = CONNECTED;
            // The first heartbeat goes out one period after connecting, then once every period.
            mSender.scheduleAtFixedRate(() -> write(HEART_BEAT_MESSAGE), HEART_BEAT_RATE, HEART_BEAT_RATE, TimeUnit.SECONDS);
            // The volatile listener is read into a local once per use, so a concurrent change
            // cannot produce a null call.
            ISyrevioMessageListener listener = mMessageListener;
            if (listener != null) {
                listener.onConnected(mIp, mPort);
            }
            String line;
            // A read timeout throws SocketTimeoutException, an IOException, which ends the loop in
            // the catch.
            while (!isStopped && (line = reader.readLine()) != null && !SESSION_END.equals(line)) {
                listener = mMessageListener;
                if (!HEART_BEAT_MESSAGE.equals(line) && listener != null) {
                    listener.onMessageReceived(line);
                }
            }
        } catch (IOException e) {
            // connect failed or link lost: reported through onDisconnect below
        } finally {
            status = DISCONNECTED;
            // Cancels the heartbeat and drops any sends still queued.
            mSender.shutdownNow();
            close();
        }
        // Runs after the finally block, so the listener sees status DISCONNECTED and a closed
        // socket.
        ISyrevioMessageListener listener = mMessageListener;
        if (!isStopped && listener != null) {
            listener.onDisconnect();
        }
    }

    /**
     * Dropped silently after stop or disconnect, when the executor rejects it. Also dropped before
     * connecting, when the writer is still null.
     */
    public void sendMessage(final String message) {
        try {
            mSender.execute(() -> write(message));
        } catch (RejectedExecutionException ignored) {
        }
    }

    private void write(String message) {
        PrintWriter writer = mOutWriter;
        if (writer != null) {
            writer.println(message);
            // PrintWriter swallows IOExceptions, so checkError is the only sign of a failed write.
            // Closing the socket makes the reader fail and report onDisconnect.
            if (writer.checkError()) {
                close();
            }
        }
    }

    /**
     * Sends SESSION_END after the queued messages, then closes. Safe on the client's own thread.
     */
    public void stop() {
        // Set first, so the reader loop ends and no onDisconnect is reported.
        isStopped = true;
        status = DISCONNECTED;
        try {
            mSender.execute(() -> {
                write(SESSION_END);
                close();
            });
            // Lets the queued SESSION_END task run. The periodic heartbeat does not run after
            // shutdown.
            mSender.shutdown();
        } catch (RejectedExecutionException e) {
            // The executor was already shut down, so only close.
            close();
        }
    }

    private void close() {
        try {
            mSocket.close();
        } catch (IOException ignored) {
        }
    }
}
