package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * The owner whose lifecycle events a Callback receives.
 */
public interface EventSource extends LifecycleOwner {
}
