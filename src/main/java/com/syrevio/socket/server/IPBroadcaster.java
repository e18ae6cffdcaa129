/*
 * A worker thread that sends the current message string as one UDP datagram to a group address and
 * receiver port, sleeping BROADCAST_INTERVAL before each send. run first binds a socket to the
 * broadcast port and resolves the group address, then loops while isRunning is set. setMessage can
 * be called while the thread runs, and each packet reads whatever mMessage holds at that moment.
 * stopRunning clears the flag, closes the socket and interrupts the thread, which ends a pending
 * sleep or send. Failures while still running stop the broadcaster and are passed to the listener.
 */
package com.syrevio.socket.server;

import com.syrevio.socket.constants.ISyrevioSocketConstant;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * IPBroadcaster: sends the current message to the multicast group address once per second
 * mGroupIp:224.2.72.251
 * mBroadcastPort:2501
 * mReceiverPort:2502
 */
public class IPBroadcaster extends Thread implements ISyrevioSocketConstant {

    public static final String TAG = IPBroadcaster.class.getSimpleName();
    private DatagramSocket mDatagramSocket;
    /**
     * Volatile so a stopRunning call from another thread is seen by the loop in run.
     */
    private volatile boolean isRunning = true;
    private String mGroupIp;
    private int mBroadcastPort;
    private int mReceiverPort;
    private String mMessage = "";
    private InetAddress mGroupAdd;
    private BroadcasterListener mListener;
    public interface BroadcasterListener {
        public void onError(Exception e);
    }
    public IPBroadcaster() {
        this(DEFAULT_GROUP_IP, DEFAULT_BROADCASTER_PORT, DEFAULT_RECEIVER_PORT);
    }

    public IPBroadcaster(String ip, int broadcastPort, int receiverPort) {
        mGroupIp = ip;
        mBroadcastPort = broadcastPort;
        mReceiverPort = receiverPort;
    }
    public void setOnBroadcasterListener(BroadcasterListener listener){
        mListener = listener;
    }
    private void startBroadcasting() throws Exception{
        mDatagramSocket = new DatagramSocket(mBroadcastPort);
        mGroupAdd = InetAddress.getByName(mGroupIp);

    }
    public void run() {
        try {
            startBroadcasting();
            while (isRunning) {
                Thread.sleep(BROADCAST_INTERVAL);
                byte[] msg = mMessage.getBytes();
                // The payload is capped at MAX_PACKET_SIZE bytes, so a message MAX_PACKET_SIZE +
                // 10 bytes long goes out with its last 10 bytes cut; getBytes uses the platform
                // default charset.
                DatagramPacket hi = new DatagramPacket(msg, msg.length > MAX_PACKET_SIZE ? MAX_PACKET_SIZE : msg.length,
                        mGroupAdd, mReceiverPort);
                mDatagramSocket.send(hi);
            }
        }catch (Exception e){
            // An exception caused by stopRunning closing the socket or interrupting the sleep
            // lands here with isRunning already false, so it is treated as a normal shutdown and
            // not reported.
            if(!isRunning)
                return;
            e.printStackTrace();
            stopRunning();
            if(mListener != null)
                mListener.onError(e);
        }
    }

    public boolean isRunning(){
        return isRunning;
    }

    public void stopRunning(){
        isRunning = false;
        if(mDatagramSocket != null)
            mDatagramSocket.close();
        try {
            this.interrupt();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getMessage(){
        return mMessage;
    }

    public void setMessage(String message){
        // A null argument is ignored and the previous message keeps being sent.
        if(message!= null)
            mMessage = message;
    }

}
