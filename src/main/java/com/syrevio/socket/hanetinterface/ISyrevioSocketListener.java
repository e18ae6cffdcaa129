package com.syrevio.socket.hanetinterface;

import com.syrevio.socket.root.SyrevioMessageWorker;

/**
 * Callbacks of one box-side worker (one connected client).
 */
public interface ISyrevioSocketListener {
    void onConnect(SyrevioMessageWorker worker);

    /**
     * Also called when stream setup fails, with no onConnect before it.
     */
    void onDisconnect(SyrevioMessageWorker worker);

    void onMessageReceived(SyrevioMessageWorker worker, String message);
}
