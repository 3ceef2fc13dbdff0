// Stands in for Compose animation's spring() and lifecycle's viewModelScope, as the app calls them.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public class bm1 {
    /** A spring spec. */
    public static class Spring {
        public final float dampingRatio;
        public final float stiffness;
        public final float visibilityThreshold;

        public Spring(float dampingRatio, float stiffness, float visibilityThreshold) {
            this.dampingRatio = dampingRatio;
            this.stiffness = stiffness;
            this.visibilityThreshold = visibilityThreshold;
        }
    }

    public static Spring L(float dampingRatio, float stiffness, float visibilityThreshold, int defaults) {
        return new Spring(dampingRatio, stiffness, visibilityThreshold);
    }

    public static CoroutineScope z(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
