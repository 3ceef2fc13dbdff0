package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

/** Keeps a page session told of the hosting activity's lifecycle while it is composed. */
public final class LifecycleEffects {
    private LifecycleEffects() {
    }

    public static void observeLifecycle(PageSession session, Composer composer, int changed) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        EffectsKt.DisposableEffect(session, context, scope -> {
            if (!(context instanceof LifecycleOwner)) {
                return scope.onDispose(() -> kotlin.Unit.INSTANCE);
            }
            LifecycleOwner owner = (LifecycleOwner) context;
            owner.getLifecycle().addObserver(session);
            return scope.onDispose(() -> {
                owner.getLifecycle().removeObserver(session);
                return kotlin.Unit.INSTANCE;
            });
        }, composer, 0);
    }
}
