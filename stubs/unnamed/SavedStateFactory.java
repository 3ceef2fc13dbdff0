// Stands in for lifecycle-viewmodel-savedstate's SavedStateViewModelFactory: the lifecycle and
// saved-state registry that re-queried view models are attached to.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

public class SavedStateFactory implements ViewModelProvider.Factory {
    public Lifecycle lifecycle;
    public Object registry;
}
