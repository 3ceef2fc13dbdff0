package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner: a navigation destination
 * provides its back-stack entry; elsewhere it is the hosting activity when that is an owner.
 */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal<ViewModelStoreOwner> LocalViewModelStoreOwner =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(scope -> {
                Context context = scope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
                return context instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) context : null;
            });

    private CompositionLocals() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return composer.consume(LocalViewModelStoreOwner);
    }
}
