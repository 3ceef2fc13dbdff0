/*
 * Immutable holder for one DispatchWrapper reference, set once in the constructor.
 */
package unnamed;

public final class RefHolder {

    public final DispatchWrapper delegate;

    public RefHolder(DispatchWrapper delegate) {
        this.delegate = delegate;
    }
}
