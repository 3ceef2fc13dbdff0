/*
 * Passes each new time to the listener as a TimeValue, skipping values equal to the last one
 * passed on, and reports itself always active.
 */
package unnamed;

public final class FrameTimeTracker extends TimeTrackerBase implements TimeListener {

    public ValueConsumer listener;
    public long lastTimestamp;

    @Override
    public final boolean isAlwaysActive() {
        return true;
    }

    @Override
    public final void setTime(long value) {
        if (!TimeValue.isEqual(this.lastTimestamp, value)) {
            this.listener.invoke(new TimeValue(value));
            // This is stored only after invoke returns, so if the listener throws, the same value
            // is delivered again on the next call.
            this.lastTimestamp = value;
        }

    }
}
