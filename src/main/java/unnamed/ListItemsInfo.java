package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The login's account list: the accounts authorised for the entered phone, in AccountComposablesKt's sheet. */
public final class ListItemsInfo {
    private ListItemsInfo() {
    }

    /** items: the accounts; limit: how many may be picked at once; onPick gets the picked ones; onDismiss closes the list. */
    public static void ListItemsBody(List items, int limit, Function1 onPick, Function0 onDismiss, Composer composer, int changed) {
        AccountComposablesKt.ElementsSheet(items, limit, (OneArgFunction) onPick, onDismiss, composer, changed);
    }
}
