package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The content of AccountComposablesKt.ElementsSheet's bottom sheet: the account list. */
public final class ElementsSheetContent implements Function3 {
    private final List users;
    private final int limit;
    private final OneArgFunction onSelect;
    private final Function0 onClose;

    public ElementsSheetContent(List users, int limit, OneArgFunction onSelect, Function0 onClose) {
        this.users = users;
        this.limit = limit;
        this.onSelect = onSelect;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object sheetScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute(((Integer) changed & 17) != 16, (Integer) changed & 1)) {
            AccountComposablesKt.ElementsList(users, limit, onSelect, onClose, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
