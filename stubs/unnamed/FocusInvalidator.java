// Stands in for Compose UI's FocusInvalidationManager: the nodes queued for a focus pass.
package unnamed;

import androidx.collection.MutableScatterSet;

public final class FocusInvalidator {
    public final MutableScatterSet targetNodes = new MutableScatterSet(0);
    public final MutableScatterSet eventNodes = new MutableScatterSet(0);
    public final FocusOwnerState owner;
    public boolean scheduled;

    public FocusInvalidator(FocusOwnerState owner) {
        this.owner = owner;
    }
}
