package unnamed;

import java.util.ArrayDeque;

/**
 * The most recent telemetry upload records of the process, guarded by LOCK.
 */
public final class RecentRecords {
    public static final Object LOCK = new Object();
    public static final ArrayDeque RECORDS = new ArrayDeque();
}
