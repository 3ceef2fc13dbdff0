package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import androidx.lifecycle.Lifecycle;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelProvider;

/**
 * Holds a BackStackEntry's fields together with its own saved-state controller and lifecycle
 * tracker.
 */
public final class BackStackEntryState {
    public boolean restored;
    public final BackStackEntry entry;
    public final Destination destination;
    public final Bundle arguments;
    public Lifecycle.State hostLifecycleState;
    public final StoreProvider viewModelStoreProvider;
    public final String id;
    public final Bundle savedState;
    public final StateRegistryController savedStateController;
    public final LifecycleTracker lifecycle;
    public Lifecycle.State maxLifecycle;
    public final ViewModelProvider.Factory defaultFactory;
    public final Lazy savedStateHandle;
    /** The entry's state as a back stack saves it (navigation's NavBackStackEntryState): id, destination id, arguments, saved state. */
    public EntryRecord record;

    public BackStackEntryState(BackStackEntry backStackEntry) {
        this.entry = backStackEntry;
        this.destination = backStackEntry.destination;
        this.arguments = backStackEntry.arguments;
        this.hostLifecycleState = backStackEntry.hostLifecycleState;
        this.viewModelStoreProvider = backStackEntry.viewModelStoreProvider;
        this.id = backStackEntry.id;
        this.savedState = backStackEntry.savedState;
        StateRegistryImpl registry = new StateRegistryImpl(backStackEntry, new EntryCallback(8, backStackEntry));
        this.savedStateController = new StateRegistryController(registry);
        Lazy lazyViewModel = LazyKt.lazy(new LazyFactory(9));
        this.lifecycle = new LifecycleTracker(backStackEntry, true);
        this.maxLifecycle = Lifecycle.State.INITIALIZED;
        // The default factory is resolved here, at construction. savedStateHandle stays lazy until
        // first read.
        this.defaultFactory = (ViewModelProvider.Factory) lazyViewModel.getValue();
        this.savedStateHandle = LazyKt.lazy(new LazyFactory(10));
    }

    /**
     * Returns a copy, so a caller's edits never reach the stored arguments. The result is null
     * when the entry has no arguments.
     */
    public final Bundle getArguments() {
        Bundle bundle = this.arguments;
        if (bundle == null) {
            return null;
        }
        Bundle copy = Identity.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
        copy.putAll(bundle);
        return copy;
    }

    public final void updateState() {
        // Restoring runs once: the registry is attached first, and handles are installed only when
        // a ViewModel store provider exists. Both happen before the saved state is restored into
        // the controller.
        if (!this.restored) {
            StateRegistryController controller = this.savedStateController;
            controller.registry.attach();
            this.restored = true;
            if (this.viewModelStoreProvider != null) {
                StateHandles.install(this.entry);
            }
            controller.restore(this.savedState);
        }
        int ordinal = this.hostLifecycleState.ordinal();
        int ordinal2 = this.maxLifecycle.ordinal();
        LifecycleTracker tracker = this.lifecycle;
        // The lifecycle moves to whichever of hostLifecycleState and maxLifecycle has the lower
        // ordinal. For example, host ordinal 2 and max ordinal 4 gives the host state.
        if (ordinal < ordinal2) {
            Lifecycle.State maxState = this.hostLifecycleState;
            tracker.enforceMainThread("setCurrentState");
            tracker.moveTo(maxState);
            return;
        }
        Lifecycle.State maxState2 = this.maxLifecycle;
        tracker.enforceMainThread("setCurrentState");
        tracker.moveTo(maxState2);
    }

    public final String toString() {
        return ClassNames.of(BackStackEntry.class).getSimpleName() + "(" + this.id + ") destination=" + this.destination;
    }
}
