/*
 * Shows the device battery level as a background image on a given image view. The constructor
 * builds a BroadcastReceiver for ACTION_BATTERY_CHANGED that turns the raw level into a
 * percentage. It picks the charging or not-charging drawable set by plug state, then chooses the
 * drawable for the level band the percentage falls in. startListening registers that receiver with
 * the Activity and stopListening unregisters it, so the two must be called as a pair. Because
 * ACTION_BATTERY_CHANGED is a sticky broadcast, registering usually delivers the current state at
 * once.
 */
package com.syvitro.smartlist.remote.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvitro.smartlist.remote.R;

public class AdvancedBatteryManager {
    public static final String TAG = AdvancedBatteryManager.class.getSimpleName();

    // Profile of the battery icon once it receives information about her from the android system
    protected final int[] BATTERY_CHARGING = new int[]{
            R.drawable.battery_c_100,  //100%
            R.drawable.battery_c_075,  // 75%
            R.drawable.battery_c_050,  // 50%
            R.drawable.battery_c_025,  // 25%
            R.drawable.battery_c_015,  // 15%
            R.drawable.battery_c_005,  // 5%
            R.drawable.battery_c_000   // 0%
    };

    /**
     * Parallel to BATTERY_CHARGING and BATTERY_LEVEL: index i in each array describes the same
     * level band.
     */
    protected final int[] BATTERY_NOT_CHARGING = new int[]{
            R.drawable.battery_nc_100,  //100%
            R.drawable.battery_nc_075,  // 75%
            R.drawable.battery_nc_050,  // 50%
            R.drawable.battery_nc_025,  // 25%
            R.drawable.battery_nc_015,  // 15%
            R.drawable.battery_nc_005,  // 5%
            R.drawable.battery_nc_000   // 0%
    };

    // Recognize of which battery level is the battery icon
    protected final int[] BATTERY_LEVEL = new int[]{
            100,
            75,
            50,
            25,
            15,
            5,
            0
    };

    protected BroadcastReceiver batteryReceiver;
    protected IntentFilter filter;
    /**
     * Activity the receiver is registered with and unregistered from.
     */
    protected Activity context;

    protected AppCompatImageView imageBattery;

    public AdvancedBatteryManager(Activity mContext, AppCompatImageView imageBattery) {
        context = mContext;
        this.imageBattery = imageBattery;
        batteryReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                int level_raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // EXTRA_PLUGGED is 0 on battery power; any non-zero plug type selects the charging
                // set.
                int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

                // Integer percentage of scale, truncated, e.g. level 45 of scale 50 gives 90.
                int battery_level = ((level_raw * 100) / scale);
                Log.i(TAG, "--->Battery: " + battery_level + " charged? " + status);
                int[] BATTERY = status == 0 ? BATTERY_NOT_CHARGING : BATTERY_CHARGING;
                // Finds the first band with BATTERY_LEVEL[i] >= level >= BATTERY_LEVEL[i + 1], so
                // a boundary goes to the higher band: 90 and 75 pick index 0, 60 picks index 1, 10
                // picks index 4. If no band matches, the image keeps its previous background.
                for (int i = 0; i < (BATTERY_LEVEL.length - 1); i++) {
                    if (BATTERY_LEVEL[i] >= battery_level && battery_level >= BATTERY_LEVEL[i + 1]) {
                        imageBattery.setBackgroundResource(BATTERY[i]);
                        break;
                    }
                }
            }
        };
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
    }

    public void startListening() {
        context.registerReceiver(batteryReceiver, filter);
    }

    public void stopListening() {
        // Unregistering a receiver that is not currently registered throws
        // IllegalArgumentException, so call this only after startListening.
        context.unregisterReceiver(batteryReceiver);
    }

}
