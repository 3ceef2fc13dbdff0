/*
 * Abstract base that only combines component callbacks, context-menu creation and the lifecycle,
 * view-model store, default-factory and saved-state host interfaces.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;

public abstract class HostComponent implements ComponentCallbacks, View.OnCreateContextMenuListener, LifecycleHost, ViewModelStoreHost, DefaultFactoryHost, SavedStateHost {
}
