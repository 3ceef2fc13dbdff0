// Stands in for androidx.activity's OnBackPressedCancellable: removes one callback from its dispatcher.
package unnamed;

import kotlin.jvm.functions.Function0;

public class OnBackPressedCancellable implements CancelHandle {
    public final OnBackPressedDispatcher owner;
    public final OnBackPressedCallback callback;

    public OnBackPressedCancellable(OnBackPressedDispatcher owner, OnBackPressedCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        owner.stack.remove(callback);
        callback.listeners.remove(this);
        Function0 onEnabled = callback.onEnabled;
        if (onEnabled != null) {
            onEnabled.invoke();
        }
        callback.onEnabled = null;
    }
}
