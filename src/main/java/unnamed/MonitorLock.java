package unnamed;

/** The object MicAvailabilityMonitor's state changes synchronize on. */
public final class MonitorLock {
}
