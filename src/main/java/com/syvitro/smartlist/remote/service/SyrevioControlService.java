/*
 * Runs as a started Android service that keeps a socket client connection open through
 * ClientConnectControlManager and forwards integer control events to it. onCreate builds the
 * manager and queues a connect on the main-thread executor. Each onStartCommand reads
 * KEY_CONTROL_EVENT, then either broadcasts the connection state for event 402 or sends the event
 * as a command, and then asks to connect again. The listener's onDisconnect asks the manager to
 * reconnect after a delay. onDestroy stops the connection and clears mConnectMng, which the other
 * methods check for null before using it.
 */
package com.syvitro.smartlist.remote.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.syrevio.socket.hanetinterface.ISyrevioMessageListener;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.executor.DBExecutorSupplier;
import com.syvitro.smartlist.remote.manager.ClientConnectControlManager;

public class SyrevioControlService extends Service implements ISyrevioConstants {

    private ClientConnectControlManager mConnectMng;
    private static final String TAG = SyrevioControlService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        mConnectMng = new ClientConnectControlManager(this);
        // Must run after the manager is assigned, because conntectSocket does nothing while
        // mConnectMng is null.
        conntectSocket();
    }


    /**
     * The same listener goes to both startConnect and startRemoteWithDelay, so a later disconnect
     * reaches onDisconnect again.
     */
    private ISyrevioMessageListener mMessageListener = new ISyrevioMessageListener() {
        @Override
        public void onConnected(String ipv4, int port) {

        }

        @Override
        public void onMessageReceived(String message) {
        }

        @Override
        public void onDisconnect() {
            try {
                if (mConnectMng != null) {
                    mConnectMng.startRemoteWithDelay(mMessageListener);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // -1 is the value used when the extra is missing; it matches neither branch, so such
            // an intent only leads to the connect attempt below.
            int event = intent.getIntExtra("KEY_CONTROL_EVENT", -1);
            // 402 asks for the current socket connection state
            if (event == 402) {
                boolean isSocketConnect;
                // Reports false both when the manager has already been cleared and when it is not
                // connected.
                if (mConnectMng == null || !mConnectMng.isConnect()) {
                    isSocketConnect = false;
                } else {
                    isSocketConnect = true;
                }
                senddata(isSocketConnect);
            } else if (event != -1) {
                sendCommand(event);
            }
        }
        // Runs on every start, including a 402 query or a null intent; it does nothing when
        // already connected.
        conntectSocket();
        // START_STICKY lets the system recreate the service after it is killed, and the new
        // onStartCommand may then receive a null intent, which the check above handles.
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is reached only through
        // startService intents.
        return null;
    }

    private void sendCommand(int cmd) {
        try {
            // When the client is not connected, the command is dropped without being queued.
            if (mConnectMng != null && mConnectMng.isConnect()) {
                mConnectMng.sendCommandNoNeedData(cmd);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void sendCommandOfData(int cmd, String data) {
        try {
            if (mConnectMng != null && mConnectMng.isConnect()) {
                mConnectMng.sendCommandWithThread(cmd, data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Broadcasts the socket connection state.
     */
    private void senddata(boolean isSocketConnect) {
        Intent intent = new Intent();
        intent.setAction("ACTION_CHECK_CONNECT_SOCKET");
        intent.putExtra("KEY_CHECK_CONNECT_SOCKET", isSocketConnect);
        sendBroadcast(intent);
    }

    /**
     * connect socket
     */
    private void conntectSocket() {
        if (mConnectMng != null && !mConnectMng.isConnect()) {
            // The task checks mConnectMng again because closeSocket may have set it to null before
            // the task runs.
            DBExecutorSupplier.getInstance().forMainThreadTasks().execute(new Runnable() {
                @Override
                public void run() {
                    if (mConnectMng != null) {
                        mConnectMng.startConnect(mMessageListener);
                    }
                }
            });
        }
    }

    /**
     * close socket
     */
    private void closeSocket() {
        if (mConnectMng != null) {
            // Copied to a final local so the queued task still holds the manager after the field
            // is set to null below.
            final ClientConnectControlManager connectMng = mConnectMng;
            DBExecutorSupplier.getInstance().forMainThreadTasks().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        connectMng.stopRemote();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
        // Cleared at once, before the queued stopRemote runs, so any later call treats the service
        // as having no manager.
        mConnectMng = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeSocket();
    }

    public static void startService(Context context) {
        // Skips the start when an instance is already running, so that instance gets no extra
        // onStartCommand from this call.
        if (!isMyServiceRunning(SyrevioControlService.class, context)) {
            Intent goService = new Intent(context, SyrevioControlService.class);
            context.startService(goService);
        }
    }

    public static void stopService(Context context) {
        if (isMyServiceRunning(SyrevioControlService.class, context)) {
            Intent stopService = new Intent(context, SyrevioControlService.class);
            context.stopService(stopService);
        }
    }

    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name over the list ActivityManager returns;
        // Integer.MAX_VALUE places no limit on that list's length.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
