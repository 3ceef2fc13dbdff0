package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stand-in for Hilt's SavedStateHandleHolder: keeps the activity's view-model creation extras
 * from creation to destruction, for the saved-state handles of its view models.
 */
public final class SavedStateHandleHolder {
    public CreationExtras extras;
}
