/* Stand-in for com.amitshekhar.android:android-networking (no registry here serves it). */
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
