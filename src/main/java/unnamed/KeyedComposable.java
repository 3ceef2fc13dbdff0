/*
 * Composable lambda that renders one item from an ItemProvider, passing the stored pageSize value
 * and content with a changed flag of 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class KeyedComposable implements BinaryFunction {
    public final ItemProvider owner;
    public final int pageSize;
    public final Object content;

    public KeyedComposable(int pageSize, ItemProvider owner, Object content) {
        this.owner = owner;
        this.pageSize = pageSize;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The first argument is false only when the low two bits equal 2, and only then may the
        // composer skip the item and jump to the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            int pageSize = this.pageSize;
            Object content = this.content;
            this.owner.itemContent(pageSize, content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
