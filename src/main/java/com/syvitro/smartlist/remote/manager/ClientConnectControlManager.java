/*
 * Keeps a socket client to the network gateway's address on port 1890 for a SyrevioControlService
 * and sends text commands over it as "command:data". Every start path first calls stopRemote,
 * which closes any old client and cancels a pending delayed start. After that a new client is made
 * only if a gateway address is found. isConnect checks the client's status before each send; a
 * send without a connection posts a toast on the main thread instead. sendCommandWithThread and
 * sendCommandNoNeedData queue the send on a light-weight background executor, so callers get no
 * result back.
 */
package com.syvitro.smartlist.remote.manager;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syrevio.socket.client.SyrevioClient;
import com.syrevio.socket.constants.ISyrevioSocketConstant;
import com.syrevio.socket.hanetinterface.ISyrevioMessageListener;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.executor.DBExecutorSupplier;
import com.syvitro.smartlist.remote.service.SyrevioControlService;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

public class ClientConnectControlManager implements ISyrevioSocketConstant, ISyrevioConstants {
    public static final String TAG = ClientConnectControlManager.class.getSimpleName();

    /**
     * Milliseconds startRemoteWithDelay waits before building the new client.
     */
    private static final int TIME_DELAY_RECONNECT = 1000;
    private SyrevioControlService mContext;
    private SyrevioClient mSyrevioClient;

    public ClientConnectControlManager(SyrevioControlService context) {
        mContext = context;
    }

    /**
     * Bound to the Looper of the thread that builds this manager; it holds the delayed start so
     * stopRemote can cancel it.
     */
    private Handler mRemoteHandler = new Handler();

    private void startRemote(ISyrevioMessageListener messageListener) {
        // Closes and drops any previous client before a new one is made.
        stopRemote();
        String ipGateway = ApplicationUtils.getIpGateway(mContext);
        // With no gateway address no client is created, so isConnect returns false.
        if (StringUtils.isEmptyString(ipGateway)) {
            return;
        }
        try {
            // Port 1890 here; ClientConnectManager uses 1989.
            mSyrevioClient = new SyrevioClient(ipGateway, 1890, mContext);
            mSyrevioClient.setSyrevioMessageListener(messageListener);
            // Failures are only printed, not reported to the caller; check isConnect afterwards.
            mSyrevioClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRemoteWithDelay(final ISyrevioMessageListener messageListener) {
        // Also cancels any earlier pending start, so repeated calls keep only the latest one.
        stopRemote();
        mRemoteHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRemote(messageListener);
            }
        }, TIME_DELAY_RECONNECT);
    }

    public void startConnect(ISyrevioMessageListener messageListener) {
        startRemote(messageListener);
    }

    public boolean isConnect() {
        // A status of 1 is the only value treated as connected.
        if (mSyrevioClient != null && mSyrevioClient.getStatus() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Joins command and data with a colon, e.g. command 5 with data "abc" sends "5:abc". Returns
     * true only when sendMessage completes without throwing.
     */
    public synchronized boolean sendCommand(final int command, final String data) {
        boolean result = false;
        try {
            if (isConnect()) {
                String message = command + ":" + data;
                DBLog.d(TAG, "===>sendCommand message=" + message);
                mSyrevioClient.sendMessage(message);
                result = true;
            } else {
                // This can also run on the executor thread, through
                // sendCommandWithThread, so the toast is shown on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, mContext.getString(R.string.info_request_connection), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return result;
    }

    /**
     * Returns at once; the send runs later on the background executor, so its result is not
     * returned, and the lock covers only queuing the task.
     */
    public synchronized void sendCommandWithThread(final int command, final String data){
        DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                sendCommand(command, data);
            }
        });
    }

    public synchronized void sendCommandNoNeedData(int command){
        // Commands without payload send "1" as data, e.g. command 7 becomes "7:1".
        sendCommandWithThread(command, String.valueOf(1));
    }

    /**
     * Detaches the listener, stops the client and clears the reference so isConnect returns false;
     * any pending delayed start is cancelled too.
     */
    public void stopRemote() {
        try {
            if (mSyrevioClient != null) {
                mSyrevioClient.setSyrevioMessageListener(null);
                mSyrevioClient.stop();
                mSyrevioClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRemoteHandler.removeCallbacksAndMessages(null);
    }

}
