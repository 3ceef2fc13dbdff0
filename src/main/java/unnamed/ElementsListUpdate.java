package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AccountComposablesKt.ElementsSheet (kind 0) and ElementsList (kind 1): recomposes it with the same arguments. */
public final class ElementsListUpdate implements Function2 {
    private final List users;
    private final int limit;
    private final OneArgFunction onSelect;
    private final Function0 onClick;
    private final int changed;
    private final int kind;

    public ElementsListUpdate(List users, int limit, OneArgFunction onSelect, Function0 onClick, int changed, int kind) {
        this.users = users;
        this.limit = limit;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 0) {
            AccountComposablesKt.ElementsSheet(users, limit, onSelect, onClick, (Composer) composer, flags);
        } else {
            AccountComposablesKt.ElementsList(users, limit, onSelect, onClick, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
