package unnamed;

/**
 * Holds two values that a listener needs together.
 */
public class ListenerHolder {
    public Object first;
    public Object second;

    public ListenerHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** Listeners registered on this holder. */
    public final java.util.List listeners = new java.util.concurrent.CopyOnWriteArrayList();

    /** The animation state (FloatAnimationState) a listener drives back to 0 when it ends. */
    public Object animationState = new FloatAnimationState();
}
