/*
 * Single-method callback that carries no data to its implementer.
 */
package com.syvitro.smartlist.remote.listener;

public interface AnimationLogoListener {
    void onAction();
}
