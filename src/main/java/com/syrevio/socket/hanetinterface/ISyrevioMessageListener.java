package com.syrevio.socket.hanetinterface;

/**
 * Callbacks of a client connection. They arrive on the client's own thread.
 */
public interface ISyrevioMessageListener {
    void onConnected(String host, int port);

    void onMessageReceived(String message);

    /**
     * Not called after stop, nor when stop happens during connect.
     */
    void onDisconnect();
}
