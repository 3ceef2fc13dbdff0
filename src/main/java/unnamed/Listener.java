package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface Listener extends LifecycleObserver {
}
