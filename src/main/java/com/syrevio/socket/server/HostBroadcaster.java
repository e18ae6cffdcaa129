/*
 * Builds the broadcast text for the inherited broadcaster: box name, message, then the password or
 * a fixed code, joined by SPLITER.
 */
package com.syrevio.socket.server;

public class HostBroadcaster extends IPBroadcaster {

    public static final String TAG = "HostBroadcaster";
    public static final String SPLITER = "1----1";
    public static final String HDAIR_CODE = "$$";
    private String mPassword;
    private String mBoxName;

    public HostBroadcaster(String boxName) {
        super();
        mBoxName = boxName;
    }

    @Override
    public void setMessage(String message) {
        // Null and empty passwords are treated alike, e.g. box "A" with message "m" becomes
        // "A1----1m1----1$$".
        if (mPassword == null || mPassword.equals("")) {
            super.setMessage(mBoxName + SPLITER + message + SPLITER + HDAIR_CODE);
        } else {
            super.setMessage(mBoxName + SPLITER + message + SPLITER + mPassword);
        }

    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * The password is read only inside setMessage, so it must be set before the message to appear
     * in the broadcast.
     */
    public void setPassword(String password) {
        this.mPassword = password;
    }
}
