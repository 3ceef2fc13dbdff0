package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * What a disposable effect undoes when it leaves the composition, by kind: 3 and 4 take the
 * observer off the owner's lifecycle, 6 takes an entry out of its registry, 7 ends a key's state
 * provider, 8 completes the transitions of the visible entries, 9 resets the web permission helper.
 */
public final class ChildBridge implements DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;

    public ChildBridge(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 3:
            case 4:
                ((LifecycleOwner) first).getLifecycle().removeObserver((LifecycleObserver) second);
                return;
            case 6: {
                ActiveEntryRegistry registry = (ActiveEntryRegistry) first;
                registry.entries.remove((ActiveEntry) second);
                registry.hasEntries.setValue(!registry.entries.isEmpty());
                return;
            }
            case 7:
                ((MapSource) first).activeKeys.remove(second);
                return;
            case 8:
                for (Object entry : (List) ((State) first).getValue()) {
                    ((ComposeNavigator) second).onTransitionComplete(entry);
                }
                return;
            case 9:
                ((WebPermissionHelper) first).reset();
                return;
            default:
                throw new IllegalStateException("ChildBridge kind " + kind + " has no body here");
        }
    }
}
