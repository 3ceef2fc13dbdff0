/*
 * Toggles one user's id in a shared selection set when invoked, capping the set at maxSelected and
 * showing the given toast when a new id would go over the cap. A null user id counts as empty, and
 * an empty id changes nothing.
 */
package unnamed;

import android.widget.Toast;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import cn.norvavio.yunkit.model.account.AuthedUsersV1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserSelectionAction implements Function0 {
	public final AuthedUsersV1.User user;
	public final SnapshotStateSet selectedUserIds;
	public final int maxSelected;
	public final Toast limitToast;

	public UserSelectionAction(AuthedUsersV1.User user, SnapshotStateSet selectedUserIds, int maxSelected, Toast limitToast) {
		this.user = user;
		this.selectedUserIds = selectedUserIds;
		this.maxSelected = maxSelected;
		this.limitToast = limitToast;
	}

	@Override
	public final Object invoke() {
		String str = user.userid;
		if (str == null) {
			str = "";
		}
		if (str.length() != 0) {
			if (selectedUserIds.contains(str)) {
				selectedUserIds.remove(str);
			} else {
				// With maxSelected 3 and three ids already chosen, a fourth user only gets the
				// toast, while deselecting still works at the limit.
				if (selectedUserIds.size() >= maxSelected) {
					limitToast.show();
				} else {
					selectedUserIds.add(str);
				}
			}
		}
		return Unit.INSTANCE;
	}
}
