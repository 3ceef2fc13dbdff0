/*
 * Holds counters for speed measurement: a map of samples, a start time that begins at -1, and sum
 * and count that begin at 0. total keeps the default 0.
 */
package unnamed;

public final class SpeedCounter {
    public final FlatHashMap samples;
    public long startTime;
    public long sum;
    public long count;
    public long total;

    public SpeedCounter() {
        FlatHashMap shared = FlatHashMaps.DEFAULT;
        this.samples = new FlatHashMap();
        this.startTime = -1;
        this.sum = 0;
        this.count = 0;
    }
}
