package unnamed;

import java.util.Collections;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The sub-project tabs found in the offline package: primary finds the package root, secondary
 * holds the tabs and tertiary shows them read-only.
 */
public final class SubprojectTabManager {
    public final ResourceSupplier primary;
    public final MutableStateFlow secondary;
    public final StateFlow tertiary;

    public SubprojectTabManager(ResourceSupplier rootSupplier) {
        this.primary = rootSupplier;
        this.secondary = StateFlowKt.MutableStateFlow(Collections.emptyList());
        this.tertiary = FlowKt.asStateFlow(this.secondary);
    }
}
