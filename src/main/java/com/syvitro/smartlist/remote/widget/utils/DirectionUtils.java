package com.syvitro.smartlist.remote.widget.utils;

import android.app.Activity;
import android.content.Intent;

public class DirectionUtils {

    /**
     * Starts the intent with the given transition and, when asked, closes the current activity.
     */
    public static void changeActivity(Activity activity, int enterAnim, int exitAnim, boolean isFinish, Intent intent) {
        activity.startActivity(intent);
        // This must come right after startActivity so the animations apply to this switch.
        // Finishing comes last.
        activity.overridePendingTransition(enterAnim, exitAnim);
        if (isFinish) {
            activity.finish();
        }
    }
}
