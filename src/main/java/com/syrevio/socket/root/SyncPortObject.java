package com.syrevio.socket.root;

/**
 * Synchronisation port the box gives one session; the client echoes it back as a session check.
 */
public class SyncPortObject {
    /**
     * Set only in the constructor; there is no setter.
     */
    private int port;

    public SyncPortObject(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
