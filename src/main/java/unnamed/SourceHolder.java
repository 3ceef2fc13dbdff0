/*
 * Keeps one CallbackPair in a final field.
 */
package unnamed;

public final class SourceHolder {
    public final CallbackPair source;

    public SourceHolder(CallbackPair callbackPair) {
        this.source = callbackPair;
    }
}
