package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in for Hilt's retained-component view model: lives in the activity's view-model store,
 * so its saved-state holder survives configuration changes.
 */
public final class ViewModelHolder extends ViewModel {
    public final SavedStateHandleHolder holder = new SavedStateHandleHolder();
}
