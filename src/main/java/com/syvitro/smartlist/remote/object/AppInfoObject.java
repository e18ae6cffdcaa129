/*
 * Holds a label, package name and delete flag, and orders instances by label with case ignored, so
 * "apple" sorts before "Banana".
 */
package com.syvitro.smartlist.remote.object;

public class AppInfoObject implements Comparable<AppInfoObject> {
    public static final String TAG = "AppInfoObject";
    public String label;
    public String packageName;
    public boolean isDelete;

    @Override
    public int compareTo(AppInfoObject o) {
        // Both labels must be non-null. Lowercasing both sides makes "Zoo" and "zoo" compare as
        // equal, which returns 0.
        return this.label.toLowerCase().compareTo(o.label.toLowerCase());
    }
}
