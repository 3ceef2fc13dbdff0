package unnamed;

// Stand-in for Compose UI's PointerInputChange: id, pressed now and before (ready), current and previous position (packed floats) and consumption.
public class PointerInputChange {
    public long position;
    public long previousPosition;
    public boolean consumed;

    public PointerInputChange(long position, long previousPosition) {
        this.position = position;
        this.previousPosition = previousPosition;
    }

    public long id;
    public boolean ready;
    public boolean previousReady;

    /** Lifted since the last event (changedToUp, consumed or not). */
    public boolean isTerminal() {
        return previousReady && !ready;
    }

    /** Pressed now (ready). */
    public boolean getPressed() {
        return ready;
    }

    public boolean isDone() {
        return consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
