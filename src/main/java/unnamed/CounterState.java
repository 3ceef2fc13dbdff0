package unnamed;

public abstract class CounterState {
    public static void increment(CounterState counterState) {
        // This read-then-write is not atomic, and it wraps to negative past Integer.MAX_VALUE.
        int newCount = counterState.getCount() + 1;
        counterState.setCount(newCount);
    }

    public abstract Object getState();

    public abstract void setCount(int count);
    
    /**
     * Returns the current count value.
     * This is an abstract getter that subclasses must implement.
     *
     * @return The current count value.
     */
    public abstract int getCount();
}
