/*
 * Shows Wi-Fi signal strength on an ImageView by polling the connection every three seconds.
 * startListening creates a Handler and starts a self-rescheduling update loop. Each update reads
 * the connection info, maps RSSI to a level from 0 to 2 and posts the matching drawable to the UI
 * thread. stopListening shows the disconnected icon and ends the loop by clearing the flag and the
 * handler. A separate static helper adds a network from an SSID and password, then switches the
 * device to that network.
 */
package com.syvitro.smartlist.remote.manager;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.widget.ImageView;

import com.syvitro.smartlist.remote.R;

public class SyrevioWifiManager {
    public static final String TAG = SyrevioWifiManager.class.getSimpleName();
    /**
     * Milliseconds between update runs.
     */
    private static final long CHECK_INTERVAL = 3000;
    private Activity mContext;
    private WifiManager mWfManager;
    /**
     * Number of levels given to calculateSignalLevel, so level falls in the range 0 to 2.
     */
    private int maxSignalStrength = 3;
    /**
     * Looked up at level + 1: levels 0, 1 and 2 pick indexes 1, 2 and 3.
     */
    private final int[] SIGNAL_STRENGTH = new int[]{
            R.drawable.wireless0, // No connection
            R.drawable.wireless1, // Weak connection
            R.drawable.wireless1, // Weak connection
            R.drawable.wireless3,   // Strong connection
    };
    private ImageView mImageWifi;
    /**
     * Non-null only while listening; startListening uses it to avoid a second poll loop.
     */
    private Handler mHandler;
    private boolean isStartListener = false;

    public SyrevioWifiManager(Activity context, ImageView imvWifi) {
        mContext = context;
        mWfManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mImageWifi = imvWifi;
    }

    public void startListening() {
        // A second call while already listening does nothing, so only one polling chain runs.
        if (mHandler == null) {
            mHandler = new Handler();
            isStartListener = true;
            update();
        }
    }

    public void stopListening() {
        // The disconnected icon is shown on stop whatever the actual connection state.
        updateStatusImg(false, 0);
        isStartListener = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void update() {
        // The isStartListener check ends the self-rescheduling chain once stopListening has run.
        if (mWfManager == null || !isStartListener) {
            return;
        }
        int level = 0;
        boolean connected = false;
        WifiInfo info = mWfManager.getConnectionInfo();
        if (info != null) {
            // A null BSSID is treated as not connected, leaving level at 0.
            String bssid = info.getBSSID();
            if (bssid != null) {
                level = WifiManager.calculateSignalLevel(info.getRssi(), maxSignalStrength);
                connected = true;
            }
        }
        final int strength = level;
        final boolean connect = connected;
        // runOnUiThread runs the image update at once when already on the UI thread, otherwise
        // posts it.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatusImg(connect, strength);
            }
        });
        // Re-runs update every CHECK_INTERVAL milliseconds until stopListening clears the flag and
        // handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                update();
            }
        }, CHECK_INTERVAL);
    }

    private void updateStatusImg(boolean isConnected, int strienght) {
        try {
            if (!isConnected) {
                mImageWifi.setBackgroundResource(R.drawable.wireless_disconnect);
            } else {
                int i = strienght + 1;
                // E.g. level 0 gives index 1 (wireless1) and level 2 gives index 3 (wireless3).
                mImageWifi.setBackgroundResource(SIGNAL_STRENGTH[i <= SIGNAL_STRENGTH.length ? i : strienght]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SSID and password are wrapped in double quotes, the form WifiConfiguration takes for plain
     * text, and setting preSharedKey makes this a WPA-PSK network.
     */
    public static boolean setSsidAndPassword(Context context, String ssid, String password) {
        try {
            WifiConfiguration wifiConfiguration = new WifiConfiguration();
            wifiConfiguration.SSID = String.format("\"%s\"", ssid);
            wifiConfiguration.preSharedKey = String.format("\"%s\"", password);
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // addNetwork returns -1 on failure, which is reported as false.
            int netId = wifiManager.addNetwork(wifiConfiguration);
            if (netId == -1) {
                return false;
            }
            // Only after the add succeeds is the current connection dropped, the new network
            // enabled with others disabled, and a reconnect requested.
            wifiManager.disconnect();
            wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during setup or switching yields false.
            return false;
        }
    }
}
