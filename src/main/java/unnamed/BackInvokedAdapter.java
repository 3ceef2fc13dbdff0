/*
 * Routes one back-invoked event to one of four handler types chosen by kind. Kind 0 invokes a
 * Function0, 1 calls AppCompatDelegateImpl.onBackPressed, 2 calls BackEventHandler.handleBack, and
 * any other value runs target as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    /**
     * kind must match target's type, or the cast in onBackInvoked throws ClassCastException when
     * back is invoked.
     */
    public final int kind;
    public final Object target;

    public BackInvokedAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                Function0 backCall = (Function0) target;
                // Only kind 0 tolerates a null target.
                if (backCall != null) backCall.invoke();
                break;
            case 1:
                ((AppCompatDelegateImpl) target).onBackPressed();
                break;
            case 2:
                ((BackEventHandler) target).handleBack();
                break;
            default:
                ((Runnable) target).run();
        }
    }
}
