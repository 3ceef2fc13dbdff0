package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import cn.norvavio.yunkit.model.account.AuthedUsersV1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The login's account list: one row per account (the selected one marked), a click picks it. */
public final class ListItemsInfo {
    private ListItemsInfo() {
    }

    public static void ListItemsBody(List items, int selectedIndex, Function1 onItem, Function0 onDismiss, Composer composer, int changed) {
        composer.startReplaceGroup(-1630467395);
        for (int i = 0; i < items.size(); i++) {
            int index = i;
            AuthedUsersV1.User user = (AuthedUsersV1.User) items.get(i);
            String label = (i == selectedIndex ? "\u2713 " : "") + (user.nickname != null ? user.nickname : user.userid);
            BasicTextRenderer.drawText(label, androidx.compose.foundation.a.d(RootModifier.INSTANCE, true, null, () -> onItem.invoke(index), 3),
                    null, 1, true, 1, 1, composer, 0, 0);
        }
        composer.endReplaceGroup();
    }
}
