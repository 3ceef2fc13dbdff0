package unnamed;

import android.widget.Toast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import cn.norvavio.yunkit.model.account.AuthedUsersV1;

import java.util.List;

import kotlin.Unit;

/**
 * The account list's rows (kind 0): one UserItem per account, marked while its id is selected; a
 * click selects or unselects it (UserSelectionAction), at most limit at once, else the toast shows.
 */
public final class ToastHandler implements OneArgFunction {
    private final List users;
    private final SnapshotStateSet selected;
    private final int limit;
    private final Toast limitToast;
    private final int kind;

    public ToastHandler(List users, SnapshotStateSet selected, int limit, Toast limitToast, int kind) {
        this.users = users;
        this.selected = selected;
        this.limit = limit;
        this.limitToast = limitToast;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((LazyListScope) scope).items(users.size(), (index, composer) -> {
            AuthedUsersV1.User user = (AuthedUsersV1.User) users.get((Integer) index);
            AccountComposablesKt.UserItem(user, selected.contains(user.userid), new UserSelectionAction(user, selected, limit, limitToast),
                    (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
