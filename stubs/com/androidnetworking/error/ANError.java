/* Stand-in for com.amitshekhar.android:android-networking (no registry here serves it): a failed request. */
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
