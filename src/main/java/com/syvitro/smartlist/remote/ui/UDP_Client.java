/*
 * Sends the public Message string as one UDP datagram to a fixed address and port, doing the
 * network I/O on AsyncTask's thread pool so the calling thread is not blocked.
 */
package com.syvitro.smartlist.remote.ui;

import android.os.AsyncTask;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UDP_Client {


    private  AsyncTask<Void, Void, Void> async_cient;
    private InetAddress IPAddress = null;
    private String message = "Hello Android!";
    public String Message ;


    public void  NachrichtSenden()
    {
        // Each call builds a new task; the field keeps only the latest one.
        async_cient = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                    DatagramSocket ds = null;

                try {
                    InetAddress address = InetAddress.getByAddress(new byte[] {(byte)192,(byte)168,(byte)43,(byte)157});
                    // Binds a fixed local port; if another socket still holds it, the exception is
                    // caught below and nothing is sent.
                    ds = new DatagramSocket(5000);

                    // The length is the byte count of the encoded string, not its character count.
                    DatagramPacket dp = new DatagramPacket(Message.getBytes(), Message.getBytes().length, address, 30000);
                    ds.setBroadcast(true);
                    ds.send(dp);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (ds != null) {
                        // Closing in finally frees the local port even when sending fails.
                        ds.close();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                super.onPostExecute(result);
            }
        };

        // The thread pool executor lets sends run in parallel instead of queuing on AsyncTask's
        // serial default.
        async_cient.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
