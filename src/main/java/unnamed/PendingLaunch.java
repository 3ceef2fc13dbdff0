package unnamed;

/**
 * A launch seen at onActivityCreated, waiting for its first resume: uptime and wall-clock ms.
 */
public final class PendingLaunch {
    public final long startMillis;
    public final long startTime;

    public PendingLaunch(long startMillis, long startTime) {
        this.startMillis = startMillis;
        this.startTime = startTime;
    }
}
