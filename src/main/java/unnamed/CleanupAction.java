/*
 * Gives FileChooserManager a no-argument callback that resets its flow state to null. The kind
 * chosen at construction decides whether the saver runs first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanupAction implements Function0 {
    public final int kind;
    public final FileChooserManager owner;

    public CleanupAction(FileChooserManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        int i = this.kind;
        FileChooserManager fileChooserManager = this.owner;
        // Kind 0 only clears the flow state; any other kind calls fileSaver.invoke() first and then
        // clears it.
        switch (i) {
            case 0:
                fileChooserManager.flowState.setValue(null);
                return unit;
            default:
                // The saver is invoked before the state is cleared; if it throws, the flow state
                // keeps its current value.
                fileChooserManager.fileSaver.invoke();
                fileChooserManager.flowState.setValue(null);
                return unit;
        }
    }
}
