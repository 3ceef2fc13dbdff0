package unnamed;

import java.util.TimerTask;

/**
 * Drops a pool when its time is up, so the next lookup builds it again.
 */
public final class PoolRefreshTask extends TimerTask {
    public final int kind;
    public final DnsPool pool;

    public PoolRefreshTask(int kind, DnsPool pool) {
        this.kind = kind;
        this.pool = pool;
    }

    @Override
    public void run() {
        synchronized (pool) {
            pool.hosts.clear();
        }
    }
}
