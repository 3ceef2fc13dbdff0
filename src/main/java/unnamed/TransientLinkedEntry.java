/*
 * A LinkedEntry that also holds a parent entry for getParent. The field is transient, so default
 * Java serialization leaves it out.
 */
package unnamed;

public final class TransientLinkedEntry extends LinkedEntry {

    public final transient LinkedEntry parent;

    public TransientLinkedEntry(Object key, Object value, LinkedEntry parent) {
        super(key, value);
        this.parent = parent;
    }

    @Override // unnamed.LinkedEntry
    public final LinkedEntry getParent() {
        return this.parent;
    }
}
