package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generation counter of the v3 HTTP-DNS state; below zero, per-host histories are reloaded.
 */
public final class DnsLifecycle {
    public AtomicInteger counter;
}
