/*
 * Callback carrying a position, a type code, a delete flag and an object.
 */
package com.syvitro.smartlist.remote.listener;

public interface IFunctionDeleteListener {
    void onChooseDelete(int position, int type, boolean isDelete, Object object);
}
