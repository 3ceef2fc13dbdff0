/*
 * Read-only snapshot with a read observer, no write observer and a reference count that starts at
 * 1 for its creator. Writes always throw IllegalStateException, dispose releases the creator's
 * reference and unregisters under TagRegistry.lock, and the count reaching zero deactivates the
 * snapshot.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends BaseSnapshot {

    public final Function1 readObserver;
    public int refCount;

    public ReadOnlySnapshot(long value, LongBitSet invalid, Function1 function1) {
        super(value, invalid);
        this.readObserver = function1;
        refCount = 1;
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void incrementRefCount() {
        this.refCount++;
    }
    
    @Override
    public final void decrementRefCount() {
        int decrementedCount = this.refCount - 1;
        this.refCount = decrementedCount;
        // Deactivation happens exactly when the count drops to zero, e.g. after one increment
        // followed by two decrements.
        if (decrementedCount == 0) {
            deactivate();
        }
    }

    @Override
    public final boolean isValid() {
        return true;
    }
    
    @Override
    public final void writeOrFail(StateRecord record) {
        ValueConverter converter = TagRegistry.defaultConverter;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }
    
    @Override
    public final void dispose2() {}
    
    @Override
    public final void dispose() {
        // The disposed guard makes repeated dispose calls release the reference only once.
        if (!disposed) {
            decrementRefCount();
            this.disposed = true;
            synchronized (TagRegistry.lock) {
                unregister();
            }
        }
    }
    
    @Override
    public final BaseSnapshot takeNestedSnapshot(Function1 lambda) {
        TagRegistry.validateOpen(this);
        // The child shares this snapshot's id and invalid set, and its observer merges the given
        // lambda with this one's.
        ReadOnlySnapshot2 childSnapshot = new ReadOnlySnapshot2(
            this.id, this.invalid, TagRegistry.mergeObservers(lambda, readObserver, true), this);
        return childSnapshot;
    }
}
