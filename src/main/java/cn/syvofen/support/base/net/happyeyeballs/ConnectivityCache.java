/*
 * Records, across the whole process, which IP and port pairs last connected and which last failed,
 * so that address ordering can push failed pairs to the back. Two static synchronized sets hold
 * the records. A success moves a pair into the connected set and out of the failed set, and a
 * failure does the reverse, so the latest reported outcome decides where a pair sits.
 * HappyEyeballsSorter reads isFailedRecord through INSTANCE.
 */
package cn.syvofen.support.base.net.happyeyeballs;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.Logger3;

public final class ConnectivityCache {
    public static final ConnectivityCache INSTANCE;

    private static final String TAG = "ConnectedRecordCache";

    private static final Set<IpPort> connectedCaches;
    private static final Set<IpPort> failedCaches;

    private ConnectivityCache() {
    }

    /**
     * This method is static, unlike the others, and empties both sets; after it runs, no pair
     * counts as connected or failed until new outcomes are reported.
     */
    public static final void clear() {
        connectedCaches.clear();
        failedCaches.clear();
    }

    /**
     * Builds a new IpPort for each lookup, so a match depends on IpPort equality rather than on
     * object identity.
     */
    public final boolean everConnected(InetAddress ip, int port) {
        return connectedCaches.contains(new IpPort(ip, port));
    }

    public final boolean isFailedRecord(InetAddress ip, int port) {
        return failedCaches.contains(new IpPort(ip, port));
    }

    /**
     * A null address is ignored. Otherwise the pair leaves the connected set and joins the failed
     * set, and the log shows whether each set actually changed.
     */
    public final void onConnectionFailed(InetAddress ip, int port) {
        if (ip == null)
            return;
        IpPort record = new IpPort(ip, port);
        boolean connectedRemoved = connectedCaches.remove(record);
        boolean failedAdded = failedCaches.add(record);
        Logger3.debug(TAG, "[onConnectionFailed] record: " + record +
                ", connectedCaches.remove: " + connectedRemoved +
                ", failedCaches.add: " + failedAdded);
    }

    public final void onConnectionSuccess(InetAddress ip, int port) {
        if (ip == null)
            return;
        IpPort record = new IpPort(ip, port);
        // The contains check only keeps a no-op add out of the log; the failed record is removed
        // either way.
        if (!connectedCaches.contains(record)) {
            boolean changed = connectedCaches.add(record);
            Logger3.debug(TAG, "[onConnectionSuccess] record: " + record +
                    ", connectedCaches.add: " + changed);
        }
        boolean changed = failedCaches.remove(record);
        Logger3.debug(TAG, "[onConnectionSuccess] record: " + record +
                ", failedCaches.remove: " + changed);
    }

    static {
        ConnectivityCache cr = new ConnectivityCache();
        INSTANCE = cr;
        Set set = Collections.synchronizedSet(new HashSet());

        set.getClass();
        connectedCaches = set;
        set = Collections.synchronizedSet(new HashSet());

        set.getClass();
        failedCaches = set;
    }
}
