/*
 * Compose callback that draws one of two text items for a fixed title: caseIndex 0 draws
 * UpdateDialogs.SectionTitle and any other value draws Notifier.Message. The first argument must
 * be the Composer, the second is unboxed but not used, and the call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ActionFunction implements BinaryFunction {
    public final int caseIndex;

    public final String title;

    public ActionFunction(String title, int number, int caseIndex) {
        this.title = title;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object singleDialogContent, Object changedFlags) {
        int kind = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        String title = this.title;
        Composer singleDialog = (Composer) singleDialogContent;
        ((Integer) changedFlags).intValue();
        
        switch (kind) {
            case 0:
                UpdateDialogs.SectionTitle(title, singleDialog, ComposeUtils.updateChangedFlags(1));
                return unit;
            default:
                Notifier.Message(title, singleDialog, ComposeUtils.updateChangedFlags(1));
                return unit;
        }
    }

}
