/*
 * Three hooks DBTask calls before, during and after its background work.
 */
package com.syvitro.smartlist.remote.task;

public interface IDBTaskListener {

    public void onDoInBackground();

    public void onPreExcute();

    public void onPostExcute();
}
