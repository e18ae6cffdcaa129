/*
 * Keeps a socket client to the network gateway's address on port 1989 for a BaseActivity and sends
 * text commands over it as "command:data". Every start path calls stopRemote first, so an old
 * client is closed before a new one is made. A new client is made only when a gateway address is
 * found. All sends run synchronously on the caller's thread and return whether the message went
 * out. When isConnect is false, the activity shows a toast instead.
 */
package com.syvitro.smartlist.remote.manager;

import android.os.Handler;

import com.syrevio.socket.client.SyrevioClient;
import com.syrevio.socket.constants.ISyrevioSocketConstant;
import com.syrevio.socket.hanetinterface.ISyrevioMessageListener;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

public class ClientConnectManager implements ISyrevioSocketConstant, ISyrevioConstants {
    public static final String TAG = ClientConnectManager.class.getSimpleName();

    /**
     * Milliseconds startRemoteWithDelay waits before building the new client.
     */
    private static final int TIME_DELAY_RECONNECT = 1000;
    private BaseActivity mContext;
    private SyrevioClient mSyrevioClient;

    public ClientConnectManager(BaseActivity context) {
        mContext = context;
    }

    /**
     * Uses the constructing thread's Looper; it holds the delayed start that stopRemote cancels.
     */
    private Handler mRemoteHandler = new Handler();

    private void startRemote(ISyrevioMessageListener messageListener) {
        stopRemote();
        String ipGateway = ApplicationUtils.getIpGateway(mContext);
        // With no gateway address the old client is already gone and none replaces it.
        if (StringUtils.isEmptyString(ipGateway)) {
            return;
        }
        try {
            // Port 1989 here; ClientConnectControlManager uses 1890.
            mSyrevioClient = new SyrevioClient(ipGateway, 1989, mContext);
            mSyrevioClient.setSyrevioMessageListener(messageListener);
            mSyrevioClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRemoteWithDelay(final ISyrevioMessageListener messageListener) {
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
        if (mSyrevioClient != null && mSyrevioClient.getStatus() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Joins command and data with a colon, e.g. command 3 with data "on" sends "3:on"; returns
     * true only if sendMessage completes without throwing.
     */
    public synchronized boolean sendCommand(int command, final String data) {
        boolean result = false;
        try {
            if (isConnect()) {
                String message = command + ":" + data;
                DBLog.d(TAG, "===>sendCommand message=" + message);
                mSyrevioClient.sendMessage(message);
                result = true;
            } else {
                // The toast goes through the activity's own helper rather than being posted to a
                // Handler here.
                mContext.showToastWithRunnable(R.string.info_request_connection);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return result;
    }

    /**
     * Converts the number to text, e.g. command 4 with data 12 sends "4:12".
     */
    public synchronized boolean sendCommand(int command, int data) {
        return sendCommand(command, String.valueOf(data));
    }

    /**
     * Sends "1" as data, e.g. command 9 sends "9:1".
     */
    public synchronized boolean sendCommandNoNeedData(int command) {
        return sendCommand(command, String.valueOf(1));
    }

    /**
     * Detaches the listener before stopping and clears the reference so isConnect returns false;
     * pending delayed starts are cancelled as well.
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
