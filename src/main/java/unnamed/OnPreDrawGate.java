/*
 * Pre-draw listener whose behaviour is chosen by kind. Kind 0 removes itself at once and sets a
 * state flow to FALSE. The other kinds cancel each draw pass while the source's activity flag is
 * set. Once the flag is clear, they remove themselves and let drawing continue.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OnPreDrawGate implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;

    public final View view;

    public final Object source;
    /**
     * The source is stored as a MultiRoleHelper. Kind 1 casts it back to that type, while other
     * non-zero kinds cast it to StatusBarThemeHelper.
     */
    public OnPreDrawGate(MultiRoleHelper multiRoleHelper, View view, int kind) {
        this.kind = kind;
        this.source = multiRoleHelper;
        this.view = view;
    }
    /**
     * This constructor always uses kind 0.
     */
    public OnPreDrawGate(View view, DymicDataUpdater dymicDataUpdater) {
        this.kind = 0;

        this.view = view;
        this.source = dymicDataUpdater;
    }



    @Override
    public final boolean onPreDraw() {
        boolean ready;
        int kind = this.kind;
        boolean z = false;
        View view = this.view;
        Object obj = source;

        switch (kind) {
            case 0:
                // Removed before updating state, so this branch runs for only one pre-draw pass
                // and always lets that pass draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                MutableStateFlow liveState = (MutableStateFlow) ((DymicDataUpdater) obj).stateFlow;
                Boolean valueOf = Boolean.FALSE;
                liveState.getClass();
                liveState.setValue(valueOf);
                return true;


            case 1:
                // While the flag is set, false is returned, which cancels this draw pass, and the
                // listener stays attached to check again on the next pass.
                boolean pending = ((ActivityFlagSource) ((MultiRoleHelper) obj).target).isActivityFlagSet();
                if (!pending) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    z = true;
                }
                return z;



            default:
                // Same gating as kind 1, reading the flag through a StatusBarThemeHelper target
                // instead.
                if (((ActivityFlagSource) ((StatusBarThemeHelper) obj).target).isActivityFlagSet()) {
                    ready = false;
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    ready = true;
                }
                return ready;
        }


    }
}
