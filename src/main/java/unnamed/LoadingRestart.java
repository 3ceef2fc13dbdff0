/*
 * Two-argument callback that re-invokes one of several loading composables with a captured tag and
 * modifier, passing along the Composer it receives as its first argument. The kind fixed at
 * construction selects which composable is called; the second argument is ignored and each branch
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final /* synthetic */ class LoadingRestart implements BinaryFunction {
    public final /* synthetic */ int kind;
    public final /* synthetic */ String tag;
    public final /* synthetic */ Modifier target;

    /**
     * The third int argument is not stored; only the fourth one selects the branch taken in
     * invoke.
     */
    public /* synthetic */ LoadingRestart(String tag, Modifier target, int i, int i2) {
        this.kind = i2;
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.target;
        String str = this.tag;
        switch (i) {
            case 0:
                int i2 = ChangedFlags.update(1);
                LoadingViews.LoadingWithText(str, modifier, (Composer) obj,  i2);
                return unit;
            case 1:
                int i3 = ChangedFlags.update(1);
                LoadingViews.ThemedLoading(str, modifier, (Composer) obj,  i3);
                return unit;
            case 2:
                int i4 = ChangedFlags.update(1);
                ColorUtils.loadingVariant(str, modifier, (Composer) obj,  i4);
                return unit;
            // Any kind other than 0, 1 or 2 falls through to the same call that kind 2 makes.
            default:
                int i5 = ChangedFlags.update(1);
                ColorUtils.loadingVariant(str, modifier, (Composer) obj,  i5);
                return unit;
        }
    }
}
