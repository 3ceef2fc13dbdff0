/*
 * Adapts one target object to four callback interfaces plus an unregister helper. Each method
 * casts target to the type it needs (AppActivity, BinaryFunction, MutableState, Runnable or
 * UserSessionStore), so a call throws ClassCastException unless target has that type.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.MutableState;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.longofflinejni.LogoutCallback;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class MultiListenerAdapter implements ActivityFlagSource, InsetsListener, LogoutCallback, EventObserver {

    public final Object target;

    public MultiListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public boolean isActivityFlagSet() {
        AppActivity activity = (AppActivity) this.target;
        return activity.stateFlag;
    }

    public void unregisterListener() {
        BinaryFunction listener = (BinaryFunction) this.target;

        // Under TagRegistry.lock, a new list is built and then swapped in, and this method never
        // modifies the old list.
        synchronized (TagRegistry.lock) {
            Iterable iterable = TagRegistry.entries;
            iterable.getClass();

            // The new list is sized from the current entry count, or 10 when that count is
            // unknown.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

            // Copies every entry except the first one equal to the listener.
            boolean removed = false;
            for (Object t : iterable) {
                boolean keep = true;

                if (!removed && StringUtils2.areEqual(t, listener)) {
                    removed = true;
                    keep = false;
                }

                if (keep) {
                    list.add(t);
                }
            }

            TagRegistry.entries = list;
        }
    }

    @Override
    public void onEvent(Object event) {
        MutableState lazy = (MutableState) this.target;
        ((Function1) lazy.getValue()).invoke(event);
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
        Runnable runnable = (Runnable) this.target;
        v.getClass();

        // Runs the callback when inset type 8 is reported as not visible. The insets are returned
        // unchanged either way.
        boolean visible = insets.impl.isVisible(8);

        if (!visible) {
            runnable.run();
        }

        return insets;
    }

    @Override
    public void onLogout(Context context) {
        UserSessionStore listener = (UserSessionStore) this.target;
        context.getClass();
        // context is only null-checked, and logout is delegated to the store's logoutAction.
        listener.logoutAction.invoke();
    }
}
