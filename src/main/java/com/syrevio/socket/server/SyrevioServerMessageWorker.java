/*
 * Handles one accepted client socket on the server side, built on the shared message worker base.
 * startConnect opens a line reader and an auto-flushing writer on the socket, moves the status
 * from connecting to connected, records the peer address and notifies the listener. onPreConnect
 * sends the sync port, plus the connection password when one is set, to the peer. stopConnect
 * sends the session-end marker and reports the disconnect to the listener.
 */
package com.syrevio.socket.server;

import android.os.StrictMode;

import com.syrevio.socket.hanetinterface.ISyrevioSocketListener;
import com.syrevio.socket.root.SyrevioMessageWorker;
import com.syrevio.socket.root.SyncPortObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class SyrevioServerMessageWorker extends SyrevioMessageWorker {
    public static final String TAG = "SyrevioServerMessageWorker";


    private ISyrevioSocketListener mSyrevioServerListener;
    private SyncPortObject mSyncPortObject;
    private String passConnection;

    public SyrevioServerMessageWorker(Socket socket, int id, String passConnection) {
        super(socket, id);
        this.passConnection=passConnection;
    }

    /**
     * Syrevio server Listener
     **/

    public void setSyrevioServerListener(ISyrevioSocketListener listener) {
        // Must be set before startConnect, or the onConnect notification is not delivered.
        this.mSyrevioServerListener = listener;
    }

    @Override
    public void startConnect() {
        if (mSocket != null) {
            try {
                status = CONNECTING;
                // Permits all operations on the calling thread, so the socket stream calls here
                // are not rejected by Android's main-thread network check.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
                mInputReader = new BufferedReader(new InputStreamReader(mSocket.getInputStream()));
                mOutWriter = new PrintWriter(mSocket.getOutputStream(), true);
                status = CONNECTED;
                serverIp = mSocket.getInetAddress().getHostAddress();

                if (mSyrevioServerListener != null) {
                    mSyrevioServerListener.onConnect(this);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failure while opening the streams goes through stopConnect, which still tries
                // to send the end marker and fires onDisconnect.
                stopConnect();
            }
        }
    }

    @Override
    public void stopConnect() {
        sendMessage(SESSION_END);
        if (mSyrevioServerListener != null) {
            mSyrevioServerListener.onDisconnect(this);
        }
    }

    public SyncPortObject getSyncPortObject() {
        return mSyncPortObject;
    }

    public void setSyncPortObject(SyncPortObject mSyncPortObject) {
        this.mSyncPortObject = mSyncPortObject;
    }

    @Override
    public void onPreConnect() {
        if (mSyncPortObject != null) {
            // Sync port announcement, followed by the connection password when one is set
            String mess = "77:" + mSyncPortObject.getPort();
            // For example, port 5000 with password "p" sends "77:5000,p", while a null or empty
            // password sends just "77:5000".
            if(passConnection!=null && !passConnection.equals("")){
                mess+=","+passConnection;
            }
            sendMessage(mess);
        }
    }
}
