// Stands in for the lifecycle observers that Compose effects and the navigation controller register (a merged lambda).
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class EffectLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object capture;

    public EffectLifecycleObserver(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                ((LifecycleEventHandler) this.capture).onEvent(event);
                return;
            default:
                // Kind 1 (over a Context) and the navigation controller's observer: bodies not recovered.
                return;
        }
    }
}
