/*
 * Keeps a list of hosts that announce themselves over multicast. An IPReceiver thread adds or
 * re-stamps entries, and a Handler loop runs every REFRESH_INTERVAL to drop silent hosts and
 * report the list. start must run on a thread with a Looper, because it creates the Handler there.
 * stopRunning cancels the loop, stops the receiver and clears the list. The list is shared between
 * the receiver thread and the Handler thread, so it is accessed under a lock on the list object
 * itself.
 */
package com.syrevio.socket.client;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;

public class HostsLister {

    public static final String TAG = "HostsLister";
    private UpdateListener mUpdateListener;
    private ArrayList<Host> mListHosts;
    private IPReceiver mReceiver;
    // Refresh period, and how long a host may stay silent before it is dropped
    public static final int REFRESH_INTERVAL = 5 * 1000;
    private Handler mHandler;
    /**
     * Set by start and cleared by stopRunning, so a refresh that is already posted stops
     * rescheduling itself.
     */
    private boolean isAllowRefresh = false;


    public void start() {
        mHandler = new Handler();
        mListHosts = new ArrayList<HostsLister.Host>();
        isAllowRefresh = true;
        startReceiver();
    }

    /**
     * Drops every host whose last announcement is older than REFRESH_INTERVAL, e.g. a host heard
     * at t=0 is removed by a check at t=5001 ms, then reports the list and posts itself again.
     * onUpdate runs only if the list held hosts before pruning, so it can receive an empty list
     * but is skipped while nothing has been heard.
     */
    private void autoRefreshHost() {
        if (!isAllowRefresh) {
            return;
        }

        try {
            synchronized (mListHosts) {
                if (mListHosts != null && mListHosts.size() > 0) {
                    Iterator<Host> iterator = mListHosts.iterator();
                    while (iterator.hasNext()) {
                        Host host = iterator.next();
                        if (System.currentTimeMillis() - host.lastListenTime > REFRESH_INTERVAL) {
                            iterator.remove();
                        }
                    }
                    // The listener receives the shared list itself, not a copy, while the lock is
                    // still held.
                    if (mUpdateListener != null) {
                        mUpdateListener.onUpdate(mListHosts);
                    }
                }
            }

            // mHandler is null after stopRunning, which ends the loop.
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoRefreshHost();
                    }
                }, REFRESH_INTERVAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mUpdateListener != null)
                mUpdateListener.onError(e);
        }
    }

    private void startReceiver() {
        try {
            mReceiver = new IPReceiver();
            mReceiver.setOnReceiverListener(new IPReceiver.ReceiverListener() {

                @Override
                public void onReceive(final String message, final String ip) {
                    // Announcements that arrive before start or after stopRunning find no list and
                    // are ignored.
                    if (mListHosts != null) {
                        synchronized (mListHosts) {
                            Host h = getHostInList(ip);
                            // For a known IP only the timestamp is refreshed, so its first message
                            // stays as the display text.
                            if (h != null) {
                                h.lastListenTime = System.currentTimeMillis();
                            } else {
                                h = new Host();
                                h.message = message;
                                h.ip = ip;
                                // An empty announcement falls back to showing the sender's IP.
                                if (h.message == null || h.message.length() == 0)
                                    h.message = h.ip;
                                h.lastListenTime = System.currentTimeMillis();
                                mListHosts.add(h);
                            }
                        }
                    }

                }

                @Override
                public void onError(Exception e) {
                    if (mUpdateListener != null)
                        mUpdateListener.onError(e);
                }
            });
            mReceiver.start();
            // The first prune runs one interval after the receiver starts; each later run
            // schedules the next one.
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        autoRefreshHost();
                    }
                }, REFRESH_INTERVAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers hold the list lock; this is a linear search by IP, and a null ip never matches.
     */
    private Host getHostInList(String ip) {
        if (mListHosts.size() > 0) {
            for (Host host : mListHosts) {
                if (ip != null && host.ip.equals(ip))
                    return host;
            }
        }
        return null;
    }

    /**
     * Hosts are equal by IP and ordered by message, and a null message on either side compares as
     * equal.
     */
    public class Host implements Comparable<Host> {
        public String message;
        public String ip;
        public long lastListenTime;

        @Override
        public boolean equals(Object o) {
            try {
                if (o instanceof Host) {
                    Host h = (Host) o;
                    return ip.equals(h.ip);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Non-Host objects, or a Host whose ip is null (the exception is caught above), fall
            // back to identity equality.
            return super.equals(o);
        }

        @Override
        public int compareTo(Host another) {
            if (message != null && another.message != null) {
                return message.compareTo(another.message);
            } else
                return 0;
        }
    }

    public interface UpdateListener {
        void onUpdate(ArrayList<Host> hosts);

        void onError(Exception e);
    }

    public void setOnUpdateListener(UpdateListener l) {
        mUpdateListener = l;
    }

    /**
     * Clears the flag first and removes pending callbacks, so no refresh runs against the list
     * after it is cleared.
     */
    public void stopRunning() {
        isAllowRefresh = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mReceiver != null) {
            mReceiver.stopRunning();
            mReceiver = null;
        }

        // Copied to a local so the lock is taken and released on the same object even though the
        // field is set to null inside it.
        ArrayList<Host> hosts = mListHosts;
        if (hosts != null) {
            synchronized (hosts) {
                hosts.clear();
                mListHosts = null;
            }
        }
    }
}
