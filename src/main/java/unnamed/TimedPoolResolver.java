package unnamed;

/**
 * A pool fetched from the HTTP-DNS service, refreshed by a timer.
 */
public final class TimedPoolResolver extends DnsPool {
}
