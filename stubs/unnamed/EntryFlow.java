package unnamed;

/**
 * Stand-in for kotlinx-coroutines' internal StateFlowImpl, for what SwitchTask's case 28 calls.
 */
public final class EntryFlow {
    private Object value;

    public EntryFlow(Object value) {
        this.value = value;
    }

    public synchronized Object getValue() {
        return value;
    }

    /** Sets the new value when expected is null or the current value; false otherwise. */
    public synchronized boolean updateState(Object expected, Object newValue) {
        if (expected != null && expected != value) {
            return false;
        }
        value = newValue;
        return true;
    }
}
