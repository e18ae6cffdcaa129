/*
 * Generic presenter contract that binds to and releases a view.
 */
package com.syvitro.smartlist.remote.base;

public interface IPresenter<V> {
    void attachView(V view);
    void detachView();
}
