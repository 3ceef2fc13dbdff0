/*
 * Exposes a BoundOwner as the accessor owner and reports the scope as fixed. It resolves its type
 * through getBase() and creates an AccessorCaller bound to this scope.
 */
package unnamed;

public final class DelegatingScope extends AccessorBase {
    public final BoundOwner delegate;

    public DelegatingScope(BoundOwner receiver) {
        this.delegate = receiver;
    }

    @Override
    public final Caller createCaller() {
        return new AccessorCaller(this, 1);
    }

    @Override
    public final TypeRef resolveType() {
        return getBase().resolveType();
    }

    @Override
    public final boolean isFixed() {
        return true;
    }

    @Override
    public final AccessorOwner getOwner() {
        return delegate;
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0, whatever its delegate.
        return 0;
    }
}
