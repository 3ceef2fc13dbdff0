// Stands in for Compose UI's PointerInputChange as the change producer builds it.
package unnamed;

public class PointerChange extends PointerRecord {
    public final long uptime;
    public final float pressure;
    public final long previousUptime;
    public final Object historical;
    public final long scrollDelta;
    public final long originalPosition;

    public PointerChange(long id, long uptime, long position, boolean pressed, float pressure, long previousUptime,
                         long previousPosition, boolean previousPressed, int type, Object historical, long scrollDelta,
                         long originalPosition) {
        this.key = id;
        this.uptime = uptime;
        this.target = position;
        this.dirty = pressed;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.queued = previousPressed;
        this.extra = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
