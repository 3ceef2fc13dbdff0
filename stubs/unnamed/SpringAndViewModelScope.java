// Stands in for Compose animation's spring() and lifecycle's viewModelScope, as the app calls them.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public class SpringAndViewModelScope {
    public static SpringFloatSpec spring(float dampingRatio, float stiffness, float visibilityThreshold, int defaults) {
        return new SpringFloatSpec(dampingRatio, stiffness, visibilityThreshold);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
