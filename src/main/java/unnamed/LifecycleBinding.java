/*
 * Binds a back-press callback to a lifecycle. The constructor registers this binding with the
 * host. On ON_START it pushes the callback onto the dispatcher's stack and records a cancellable
 * token. ON_STOP cancels that token, and ON_DESTROY runs the full cancel, which also unregisters
 * from the host.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleBinding implements Callback, CancelHandle {

    public final OnBackPressedDispatcher owner;
    public final Observer registry;
    public final OnBackPressedCallback observer;
    /**
     * Token from the latest ON_START; cancel clears it, while ON_STOP only cancels it.
     */
    public OnBackPressedCancellable pending;

    public LifecycleBinding(OnBackPressedDispatcher owner, Observer lifecycleHost, OnBackPressedCallback observerState) {
            this.owner = owner;
            this.registry = lifecycleHost;
            this.observer = observerState;
            // Registers in the constructor, so events reach handle from construction on.
            lifecycleHost.onStart(this);
        }

        @Override
        public final void cancel() {
            // Unregisters from the host first, then detaches from the callback's listeners, then
            // cancels any active token.
            this.registry.onEnd(this);
            OnBackPressedCallback state = this.observer;
            state.listeners.remove(this);
            OnBackPressedCancellable pending = this.pending;
            if (pending != null) {
                pending.cancel();
            }
            this.pending = null;
        }

        @Override
        public final void handle(EventSource lifecycleSource, Lifecycle.Event response) {
            if (response == Lifecycle.Event.ON_START) {
                OnBackPressedCallback state = this.observer;
                OnBackPressedDispatcher currentOwner = this.owner;
                // The callback goes to the end of the dispatcher's stack, after those already
                // added.
                currentOwner.stack.addLast(state);
                OnBackPressedCancellable token = new OnBackPressedCancellable(currentOwner, state);
                // Adding the token to the callback's listeners lets the callback reach the token
                // that removes it.
                state.listeners.add(token);
                currentOwner.refresh();
                // Hooks the callback's onEnabled to the dispatcher's updateEnabledCallbacks
                // method.
                state.onEnabled = new CallbackReference(0, currentOwner, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 25);
                this.pending = token;
            } else if (response == Lifecycle.Event.ON_STOP) {
                // Stopping cancels only the token and keeps the host registration, so a later
                // ON_START adds the callback again with a new token.
                OnBackPressedCancellable pending = this.pending;
                if (pending != null) {
                    pending.cancel();
                }
            } else if (response == Lifecycle.Event.ON_DESTROY) {
                cancel();
            }
        }
    }
