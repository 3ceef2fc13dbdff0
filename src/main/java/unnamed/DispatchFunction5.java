package unnamed;

import cn.norvavio.ainote.feature.changelog.ChangelogEntry;

/**
 * Runs one of four content functions, chosen by kind. The payload's type must match the kind, or
 * the cast throws a ClassCastException.
 */
public final class DispatchFunction5 implements BinaryFunction {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    /**
     * The third argument is not stored.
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
        UnaryFunction unaryFunction;
        UnitValue unit = UnitValue.INSTANCE;
        // Kind 0 expects ItemState, 1 a BinaryFunction, 2 a ChangelogEntry, and any other value a
        // UnaryFunction.
        switch (this.kind) {
            case 0:
                itemState = (ItemState) this.payload;
                ComposeContext composer = (ComposeContext) composerValue;
                ((Integer) changedValue).getClass();
                Notifier.showItem(itemState, this.flag, composer, ComposeUtils.updateFlags(1));
                return unit;
            case 1:
                binaryFunction = (BinaryFunction) this.payload;
                ComposeContext contentComposer = (ComposeContext) composerValue;
                ((Integer) changedValue).getClass();
                Logger3.showContent(this.flag, binaryFunction, contentComposer, ComposeUtils.updateFlags(1));
                return unit;
            case 2:
                changelogEntry = (ChangelogEntry) this.payload;
                ComposeContext entryComposer = (ComposeContext) composerValue;
                ((Integer) changedValue).getClass();
                Notifier.showChangelogEntry(changelogEntry, this.flag, entryComposer, ComposeUtils.updateFlags(1));
                return unit;
            default:
                unaryFunction = (UnaryFunction) this.payload;
                ComposeContext themedComposer = (ComposeContext) composerValue;
                ((Integer) changedValue).getClass();
                ThemeUiKt.themedContent(this.flag, unaryFunction, themedComposer, ComposeUtils.updateFlags(1));
                return unit;
        }
    }

    public DispatchFunction5(boolean flag, TernaryFunction payload, int ignored, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
    }
}
