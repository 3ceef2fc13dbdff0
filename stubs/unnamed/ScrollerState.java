// Stands in for androidx.core's AutoScrollHelper.ClampedScroller: the ramp of an auto-scroll.
package unnamed;

public class ScrollerState {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float targetVelocityY;

    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0F;
        }
        if (stopTime < 0L || currentTime < stopTime) {
            return 0.5F * Math.max(0.0F, Math.min(1.0F, (currentTime - startTime) / (float) rampUpDuration));
        }
        return (1.0F - stopValue) + stopValue * Math.max(0.0F, Math.min(1.0F, (currentTime - stopTime) / (float) rampDownDuration));
    }
}
