/*
 * Empty marker type for views.
 */
package com.syvitro.smartlist.remote.base;

public interface BaseView {
}
