/*
 * One two-argument function class serves four composable calls: kind picks which call runs,
 * payload supplies its object argument and flag supplies its boolean. Each branch casts the first
 * argument to a Composer, passes changed flags built from 1 and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import cn.norvavio.ainote.feature.changelog.ChangelogEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction5 implements BinaryFunction {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    /**
     * The third argument is not stored. The payload's runtime type must match what kind expects,
     * or invoke fails with a ClassCastException.
     */
    public DispatchFunction5(Object payload, boolean flag, int ignored, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object composerValue, Object changedValue) {
        ItemState itemState;
        ChangelogEntry changelogEntry;
        BinaryFunction binaryFunction;
        Function1 unaryFunction;
        Unit unit = Unit.INSTANCE;
        // Kind 0 expects an ItemState, 1 a BinaryFunction and 2 a ChangelogEntry. Any other value
        // expects a Function1 for the theme option item.
        switch (this.kind) {
            case 0:
                itemState = (ItemState) this.payload;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                Notifier.showItem(itemState, this.flag, composer, ComposeUtils.updateChangedFlags(1));
                return unit;
            case 1:
                binaryFunction = (BinaryFunction) this.payload;
                Composer contentComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                Logger3.showContent(this.flag, binaryFunction, contentComposer, ComposeUtils.updateChangedFlags(1));
                return unit;
            case 2:
                changelogEntry = (ChangelogEntry) this.payload;
                Composer entryComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                Notifier.showChangelogEntry(changelogEntry, this.flag, entryComposer, ComposeUtils.updateChangedFlags(1));
                return unit;
            default:
                unaryFunction = (Function1) this.payload;
                Composer themedComposer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                ThemeUiKt.ThemeOptionItem(this.flag, unaryFunction, themedComposer, ComposeUtils.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * Sets the same fields as the other constructor, with the parameters in a different order. A
     * TernaryFunction payload is later cast according to kind like any other payload.
     */
    public DispatchFunction5(boolean flag, TernaryFunction payload, int ignored, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
    }
}
