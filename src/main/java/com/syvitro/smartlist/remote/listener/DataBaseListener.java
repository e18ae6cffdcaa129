/*
 * Single-method callback that hands one untyped Object to implementers.
 */
package com.syvitro.smartlist.remote.listener;

public interface DataBaseListener {
    void onAction(Object object);
}
