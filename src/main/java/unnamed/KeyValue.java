/*
 * Pairs a CoroutineJob key with an arbitrary value in two final fields.
 */
package unnamed;

public final class KeyValue {
    public final CoroutineJob key;
    public final Object value;

    public KeyValue(CoroutineJob key, Object value) {
        this.key = key;
        this.value = value;
    }

}
