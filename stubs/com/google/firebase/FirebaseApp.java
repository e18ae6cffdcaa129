/*
 * Stand-in for com.google.firebase:firebase-common (no registry here serves it): a plain app handle so
 * that SyrevioApplication can start; it connects to no service.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
