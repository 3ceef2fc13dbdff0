// Stands in for savedstate's SavedStateRegistryController: restores the registry from a bundle and
// saves it into one (the stand-in registry holds no state, so nothing is written).
package unnamed;

import android.os.Bundle;

public final class StateRegistryController {
    public final StateRegistryImpl registry;
    public Bundle restored;

    public StateRegistryController(StateRegistryImpl registry) {
        this.registry = registry;
    }

    public void restore(Bundle state) {
        restored = state;
    }

    public void performSave(Bundle out) {
        if (restored != null) {
            out.putAll(restored);
        }
    }
}
