/*
 * Composable content callback that decides which back stack entry to render. If the enabled state
 * is true or this item is the store's current entry, it renders the entry it was given. Otherwise
 * it renders the entry only if an equal one is still in the items list. Each branch opens its own
 * replace group, closed by the single endReplaceGroup at the end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;

public final class SelectedItemComposable implements QuadFunction {
    public final BackStackStore store;
    public final BackStackEntry item;
    public final ContentSpec content;
    public final MutableState enabled;

    public final ListState items;
    public SelectedItemComposable(BackStackStore store, BackStackEntry backStackEntry, DefaultContentSpec contentSpec, MutableState lazyValue2, ListState listState) {
        this.store = store;
        this.item = backStackEntry;
        this.content = contentSpec;
        this.enabled = lazyValue2;
        this.items = listState;
    }



    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        BackStackEntry e;
        ContentScope scope = (ContentScope) obj;
        BackStackEntry backStackEntry = (BackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number)obj4).intValue();

        boolean isCurrent = StringUtils2.areEqual(this.store.currentEntry.getValue(), this.item);
        // Both the enabled state and the current-entry test must be false to enter the lookup.
        if (!((Boolean) this.enabled.getValue()).booleanValue() && !isCurrent) {
            List list = (List) this.items.getValue();
            // Walks the list from its end, so the last equal entry is taken. For example, in [A,
            // B, A] with A given, index 2 matches first.
            ListIterator listIterator = list.listIterator(list.size());
            while (true) {
                if (listIterator.hasPrevious()) {
                    e = (BackStackEntry) listIterator.previous();
                    if (StringUtils2.areEqual(backStackEntry, e)) {
                        break;
                    }
                } else {
                    // No equal entry is left in the list, so nothing is rendered.
                    e = null;
                    break;
                }
            }
        } else {
            e = backStackEntry;
        }
        if (e == null) {

            // An empty group keeps the group structure balanced with the rendering branch.
            composer.startReplaceGroup(105930796);
        } else {

            composer.startReplaceGroup(-1520603531);
            // The entry content is remembered as a composable lambda built from EntryContent with
            // the chosen entry and scope, then passed to JsonHelper.renderEntry together with the
            // content spec.
            ComposableLambda body = ComposableLambdaKt.rememberComposableLambda(-1263531443, true, new EntryContent(8, e, scope), composer, 54);
            JsonHelper.renderEntry(e, this.content, body, composer, 384);
        }
        // Closes whichever replace group was opened, so each branch must open exactly one.
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
