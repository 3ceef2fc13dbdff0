/*
 * Yields its one value on the first call to next and is exhausted afterwards.
 */
package unnamed;

public final class SingletonIterator extends ReadOnlyIterator {
    /**
     * Set by the first next call, so hasNext returns false from then on.
     */
    public boolean consumed;
    public final Object value;

    public SingletonIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (!consumed) {
            consumed = true;
            return value;
        }
        // Any call after the value has been returned goes to the no-such-element path.
        Preconditions.throwNoSuchElement();
        return null;
    }
}
