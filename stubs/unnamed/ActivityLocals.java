// Stand-in for androidx.activity.compose's LocalActivity: the activity found by unwrapping LocalContext.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ActivityLocals {
    public static final ProvidableCompositionLocal<Activity> localActivity =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(scope -> {
                Context context = scope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                return context instanceof Activity ? (Activity) context : null;
            });

    private ActivityLocals() {
    }
}
