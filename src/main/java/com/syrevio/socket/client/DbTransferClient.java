/*
 * Downloads a file over TCP on a background thread: run connects to the given address and port and
 * writes every received byte into the temporary path. It reports start, percent progress,
 * completion or error to a listener. Every listener callback is posted to the activity's UI
 * thread, so the listener can touch views. The port should be set before the thread starts,
 * because startTransfer reads it on the worker thread.
 */
package com.syrevio.socket.client;

import android.app.Activity;

import com.syrevio.socket.constants.ISyrevioSocketConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class DbTransferClient extends Thread implements ISyrevioSocketConstant {

    public static final String TAG = "DbTransferClient";
    private Activity context;
    /**
     * Starts at the shared transfer port; it is read only when startTransfer opens the socket.
     */
    private int port = DEFAULT_TRANSFER_PORT;
    private Socket sock;
    private TransferListener listener;
    private String ipAddress;
    /**
     * Expected byte count, used only as the denominator of the progress percentage.
     */
    private long dbFileSize;
    private String tempPath;

    public DbTransferClient(Activity context, String ipAddress, String tempPath,
                            long size) {
        this.context = context;
        this.ipAddress = ipAddress;
        this.tempPath = tempPath;
        this.dbFileSize = size;
    }

    public void setTransferListener(TransferListener l) {
        listener = l;
    }

    /**
     * A failure anywhere in startTransfer closes the socket if it was opened and hands the
     * exception to the listener on the UI thread; nothing is rethrown, so the thread simply ends.
     */
    public void run() {
        try {
            this.startTransfer();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (sock != null) {
                try {
                    System.out.println("=============>port close="
                            + sock.getLocalPort());
                    sock.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (listener != null)
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        listener.onTransferError(ex);
                    }
                });
        }

    }

    private void startTransfer() throws Exception {
        context.runOnUiThread(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onStartTransfer();
            }
        });
        sock = new Socket(ipAddress, port);
        InputStream in = sock.getInputStream();
        File f = new File(tempPath);
        // Deletes any earlier file at the path so the download always starts from an empty file.
        f.delete();
        FileOutputStream fos = new FileOutputStream(tempPath);
        byte[] buff = new byte[8192];
        int len = 0;
        int transfer = 0;
        // read returns -1 at end of stream, so the loop ends when the sender closes the
        // connection.
        while ((len = in.read(buff)) > 0) {
            fos.write(buff, 0, len);
            transfer += len;
            // Percent is bytes so far over the expected size, e.g. 8192 of 16384 bytes gives 50;
            // it is copied into a final local so each posted runnable reports its own value.
            final int progress = (int) (100.0f * (transfer / (float) dbFileSize));
            context.runOnUiThread(new Runnable() {
                public void run() {
                    if (listener != null)
                        listener.onTransferProgress(progress);
                }
            });
        }
        fos.flush();
        fos.close();
        in.close();
        sock.close();
        // Completion is reported only after the file and the socket have been closed.
        context.runOnUiThread(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onFinishTransfer();
            }
        });
    }

    public interface TransferListener {
        public void onStartTransfer();

        public void onFinishTransfer();

        public void onTransferProgress(int percent);

        public void onTransferError(Exception e);
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
