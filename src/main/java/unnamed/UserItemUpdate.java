package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cn.norvavio.yunkit.model.account.AuthedUsersV1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AccountComposablesKt.UserItem (kind 1): recomposes it with the same arguments. */
public final class UserItemUpdate implements Function2 {
    private final AuthedUsersV1.User user;
    private final boolean selected;
    private final Function0 onClick;
    private final int changed;
    private final int kind;

    public UserItemUpdate(AuthedUsersV1.User user, boolean selected, Function0 onClick, int changed, int kind) {
        this.user = user;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AccountComposablesKt.UserItem(user, selected, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
