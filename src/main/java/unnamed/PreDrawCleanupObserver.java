package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * When the dialog is destroyed before it drew, removes the pre-draw listener and clears the flag.
 */
public final class PreDrawCleanupObserver implements LifecycleEventObserver {
    public final DymicDataUpdater updater;
    public final View view;
    public final ViewTreeObserver.OnPreDrawListener listener;

    public PreDrawCleanupObserver(DymicDataUpdater updater, View view, ViewTreeObserver.OnPreDrawListener listener) {
        this.updater = updater;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        view.getViewTreeObserver().removeOnPreDrawListener(listener);
        ((MutableStateFlow) updater.stateFlow).setValue(Boolean.FALSE);
    }
}
