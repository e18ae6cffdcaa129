/*
 * Shared integer request codes identifying dialog kinds: lost connection, empty result, server
 * error and quitting the application.
 */
package com.syvitro.smartlist.remote.task;

public interface IDBConstantURL {

    public static final int DIALOG_LOSE_CONNECTION = 1;

    public static final int DIALOG_EMPTY = 2;

    public static final int DIALOG_SEVER_ERROR = 19;


    /**
     * <p>
     * Request code quit application
     */
    public static final int DIALOG_QUIT_APPLICATION = 8;
}
