/*
 * Fills three labels once in onCreate: the cached box name, the current Wi-Fi SSID and the gateway
 * address from ApplicationUtils. Nothing refreshes them while the screen stays open.
 */
package com.syvitro.smartlist.remote.ui.activity;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

/**
 * Box connection settings: shows the box, the Wi-Fi network (the box's hotspot) and the box
 * address in use.
 */
public class SettingBoxActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_settings);
        showCurrentConnection();
    }

    private void showCurrentConnection() {
        // A null or empty cached name leaves the label blank after the colon.
        String boxName = CachedUtils.getBoxName();
        ((TextView) findViewById(R.id.tv_current_connect)).setText(getString(R.string.title_current_connection) + ": "
                + (StringUtils.isEmptyString(boxName) ? "" : boxName));
        // The application context is used for WifiManager, as Android requires on older releases
        // to avoid holding the activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getSSID wraps UTF-8 names in double quotes, which are stripped before display. Without
        // the needed location access Android reports "<unknown ssid>", and that text is shown as
        // is.
        String ssid = wifiManager == null || wifiManager.getConnectionInfo() == null ? "" : wifiManager.getConnectionInfo().getSSID();
        ((TextView) findViewById(R.id.txt_hostpot)).setText(getString(R.string.title_hotspot) + ": " + (ssid == null ? "" : ssid.replace("\"", "")));
        ((TextView) findViewById(R.id.txt_ip)).setText(getString(R.string.title_ip) + ": " + ApplicationUtils.getIpGateway(this));
    }

}
