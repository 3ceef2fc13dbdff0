package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Keeps an activity's retained component in its view-model store, so it outlives configuration
 * changes.
 */
public final class ComponentViewModel extends ViewModel {
    public final RetainedComponentImpl component;

    public ComponentViewModel(RetainedComponentImpl component) {
        this.component = component;
    }
}
