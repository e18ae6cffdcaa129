/*
 * A thread that joins a multicast group on the shared receiver port and passes each datagram's
 * text and sender IP to a listener until it is stopped. stopRunning clears the flag and closes the
 * socket, which makes the blocked receive throw; run then returns quietly instead of reporting
 * that exception.
 */
package com.syrevio.socket.client;

import com.syrevio.socket.constants.ISyrevioSocketConstant;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class IPReceiver extends Thread implements ISyrevioSocketConstant {

	public static final String TAG = "IPReceiver";
	private ReceiverListener mReceiverListener;
	/**
	 * volatile because stopRunning writes it from another thread while the receive loop reads it.
	 */
	private volatile boolean isRunning = true;
	private MulticastSocket mMulticastSocket;
	private InetAddress mGroupAdd;

	private void startListening() throws Exception {
		mMulticastSocket = new MulticastSocket(DEFAULT_RECEIVER_PORT);
		mGroupAdd = InetAddress.getByName(DEFAULT_GROUP_IP);
		mMulticastSocket.joinGroup(mGroupAdd);
	}

	public void setOnReceiverListener(ReceiverListener receiverListener) {
		mReceiverListener = receiverListener;
	}

	@Override
	public void run() {
		try {
			startListening();
			while (isRunning) {
				// A fresh buffer for each packet; only getLength bytes are decoded, using the
				// platform default charset.
				byte[] buf = new byte[MAX_PACKET_SIZE];
				DatagramPacket datagramPacket = new DatagramPacket(buf, buf.length);
				mMulticastSocket.receive(datagramPacket);
				String strMsg = new String(datagramPacket.getData(), 0, datagramPacket.getLength());
				String ip = datagramPacket.getAddress().getHostAddress();
				if (mReceiverListener != null)
					mReceiverListener.onReceive(strMsg, ip);
			}
		} catch (final Exception e) {
			// Any exception ends the thread with no retry; it is reported only if the thread was
			// not deliberately stopped.
			if (!isRunning)
				return;
			e.printStackTrace();
			if (mReceiverListener != null)
				mReceiverListener.onError(e);
		}
	}

	/**
	 * Closing the socket is what wakes a receive that is blocked; interrupt alone does not unblock
	 * a blocking socket read.
	 */
	public void stopRunning() {
		isRunning = false;
		if(mMulticastSocket != null) {
			try {
				mMulticastSocket.leaveGroup(mGroupAdd);
				mMulticastSocket.close();
				mMulticastSocket = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			interrupt();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	public interface ReceiverListener {
		void onReceive(String message, String ip);

		void onError(Exception e);
	}
}
