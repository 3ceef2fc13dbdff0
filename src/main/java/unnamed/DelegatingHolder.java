/*
 * Wraps a CallbackPair as a Dispatchable, held in one final field.
 */
package unnamed;

public final class DelegatingHolder implements Dispatchable {

    public final CallbackPair source;

    public DelegatingHolder(CallbackPair source) {
        this.source = source;
    }
}
