// Stands in for lifecycle-viewmodel-savedstate's LegacySavedStateHandleController.attachHandleIfNeeded.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

public final class LegacySavedStateHandleController {
    private LegacySavedStateHandleController() {
    }

    /** View models here carry no saved-state handle controller, so there is nothing to attach. */
    public static void attachHandle(ViewModel viewModel, Object registry, Lifecycle lifecycle) {
    }
}
