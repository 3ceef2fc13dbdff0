package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the TCP probes of the happy-eyeballs connectivity checkers.
 */
public final class ConnectExecutors {
    public static final ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
            new NamedThreadFactory("KNetLib-HappyEyeballs-Connect", true));

    private ConnectExecutors() {
    }
}
