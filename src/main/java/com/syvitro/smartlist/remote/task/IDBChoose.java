/*
 * Callback that reports a chosen integer type through onChoose.
 */
package com.syvitro.smartlist.remote.task;

public interface IDBChoose {

    public void onChoose(int defType);
}
