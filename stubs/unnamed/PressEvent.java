// Stands in for Compose foundation's PressInteraction.Press: where the press started.
package unnamed;

public class PressEvent {
    public final long pressPosition;

    public PressEvent(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
