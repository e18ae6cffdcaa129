/*
 * Shared ports, timing values, connection status codes and protocol markers that implementing
 * classes such as the transfer host and the message workers use without qualifying them.
 */
package com.syrevio.socket.constants;

public interface ISyrevioSocketConstant {
    int DEFAULT_BROADCASTER_PORT = 2501;
    int DEFAULT_RECEIVER_PORT = 2502;
    int DEFAULT_TRANSFER_PORT = 2512;

    int BROADCAST_INTERVAL = 1000;
    int RECEIVER_INTERVAL = 20;

    String DEFAULT_GROUP_IP = "224.2.72.251";


    int SOCKET_TIMEOUT = 5000;
    int DELTA_PORT = 6;
    int MAX_PACKET_SIZE = 1024;
    long TIME_DELAY = 1000;
    long THREAD_INTERVAL = 100;

    /**
     * Status codes that a worker moves through in order while it opens its socket streams.
     */
    int CONNECTING = 0;
    int CONNECTED = 1;
    int DISCONNECTED = 2;

    String DISCONNECT_ERROR = "Suddenly lost connection";
    String HEART_BEAT_MESSAGE = "!!!!123";
    int HEART_BEAT_RATE = 5;
    String SESSION_END = "$$$";
}
