// Stands in for navigation's NavBackStackEntry state: saved-state readiness, lifecycle and view-model factory.
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

import kotlin.Lazy;

public final class EntryState {
    public final BackStackEntry entry;
    public boolean savedStateInitialized;
    public LifecycleRegistry lifecycleRegistry;
    /** Gives the ViewModelProvider.Factory of the entry's saved-state view model. */
    public Lazy viewModelLazy;

    public EntryState(BackStackEntry entry) {
        this.entry = entry;
    }
}
