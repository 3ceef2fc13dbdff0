// Stands in for navigation's NavBackStackEntry state: saved-state readiness, lifecycle and view-model
// factory, the entry's arguments and its saved-state controller.
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

import kotlin.Lazy;

public final class EntryState {
    public final BackStackEntry entry;
    public boolean savedStateInitialized;
    public LifecycleRegistry lifecycleRegistry;
    /** Gives the ViewModelProvider.Factory of the entry's saved-state view model. */
    public Lazy viewModelLazy;

    public final StateRegistryController savedStateController;

    public EntryState(BackStackEntry entry) {
        this.entry = entry;
        this.savedStateController = new StateRegistryController(new StateRegistryImpl(entry, new EntryCallback(8, entry)));
    }

    /** The entry's arguments. */
    public android.os.Bundle getArguments() {
        return entry.arguments;
    }
}
