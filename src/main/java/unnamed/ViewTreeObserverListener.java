package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Clears the updater's pre-draw flag once the view is about to draw, then removes itself.
 */
public final class ViewTreeObserverListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final DymicDataUpdater updater;

    public ViewTreeObserverListener(View view, DymicDataUpdater updater) {
        this.view = view;
        this.updater = updater;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ((MutableStateFlow) updater.stateFlow).setValue(Boolean.FALSE);
        return true;
    }
}
