/*
 * Serves one file to a single TCP client on its own thread. When the thread runs, it binds a
 * server socket on the configured port, waits for one connection, streams the file's bytes to it
 * and closes both sockets. Listener callbacks for start, finish and error are posted to the
 * activity's UI thread rather than called on the transfer thread. Any exception while binding,
 * accepting, reading or writing closes whichever sockets were opened and reports onTransferError
 * instead of onFinishTransfer.
 */
package com.syrevio.socket.server;

import android.app.Activity;

import com.syrevio.socket.constants.ISyrevioSocketConstant;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class DbTransferHost extends Thread implements ISyrevioSocketConstant {

    public static final String TAG = "DbTransferHost";
    private String dbPath;
    private ServerSocket servsock;
    private Socket sock;
    /**
     * Defaults to the shared transfer port; setPort only matters if it is called before the thread
     * starts, because the server socket is bound inside run.
     */
    private int port = DEFAULT_TRANSFER_PORT;
    private Activity context;

    private HostTransferListener listener;

    public DbTransferHost(Activity activity, String filePath, HostTransferListener listener) {
        dbPath = filePath;
        this.listener = listener;
        this.context = activity;
    }

    @Override
    public void run() {
        try {
            startTransfer();
        } catch (final Exception e) {
            e.printStackTrace();
            if (sock != null) {
                try {
                    sock.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (servsock != null) {
                try {
                    servsock.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTransferError(e);
                    }
                }
            });
        }
    }

    private void startTransfer() throws Exception {
        servsock = new ServerSocket(port);
        // Blocks until a client connects; only this one connection is served before both sockets
        // are closed.
        sock = servsock.accept();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartTransfer();
                }
            }
        });
        // The file is opened only after onStartTransfer has been posted, so a missing file
        // produces onStartTransfer followed by onTransferError.
        InputStream in = new FileInputStream(dbPath);
        OutputStream out = sock.getOutputStream();
        copy(in, out);
        out.flush();
        out.close();
        in.close();
        sock.close();
        servsock.close();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinishTransfer();
                }
            }
        });
    }

    private void copy(InputStream in, OutputStream out) throws IOException {
        int count;
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read signals end of file; the raw bytes go out with no
        // length header, so the receiver sees the end when the socket closes.
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public interface HostTransferListener {
        void onStartTransfer();

        void onFinishTransfer();

        void onTransferError(Exception e);
    }
}
