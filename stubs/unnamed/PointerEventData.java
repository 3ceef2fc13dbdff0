// Stands in for Compose UI's PointerInputEventData: one pointer of a platform event.
package unnamed;

public class PointerEventData {
    public long id;
    public long uptime;
    public long screenPosition;
    public long position;
    public boolean down;
    public float pressure;
    public int type;
    public Object historical;
    public long scrollDelta;
    public long originalPosition;
    // As a whole pointer event: its changes, the internal event and the platform event it came from.
    public java.util.List<Object> changes = new java.util.ArrayList<>();
    public PointerEventBatch internal;
    public android.view.MotionEvent motionEvent;
}
