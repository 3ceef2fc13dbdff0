package unnamed;

/**
 * Stand-in for a Compose UI event sink: the receiver of events that SwitchTask's case 4 and
 * ScopedAction pass on.
 */
public interface EventSink {
    void dispatch(Object event);
}
