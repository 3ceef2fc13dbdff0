package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.compose.runtime.snapshots.SnapshotStateSet;

import cn.norvavio.yunkit.model.account.AuthedUsersV1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two click handlers under one name. With (params, controller): AppCompat's AlertController item-click
 * listener, which tells the builder's listener which item was picked. Kind 1: the account list's switch
 * button, which hands onSelect the listed accounts whose ids are selected, in list order.
 */
public class ItemClickHandler implements AdapterView.OnItemClickListener, Function0 {
    public final DialogParams params;
    public final DialogController controller;
    public final List users;
    public final OneArgFunction onSelect;
    public final SnapshotStateSet selected;
    public final int kind;

    public ItemClickHandler(DialogParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
        this.users = null;
        this.onSelect = null;
        this.selected = null;
        this.kind = 0;
    }

    public ItemClickHandler(List users, OneArgFunction onSelect, SnapshotStateSet selected, int kind) {
        this.params = null;
        this.controller = null;
        this.users = users;
        this.onSelect = onSelect;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.onClickListener.onClick(controller.dialog, position);
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }

    @Override
    public Object invoke() {
        List picked = new ArrayList();
        for (Object user : users) {
            if (selected.contains(((AuthedUsersV1.User) user).userid)) {
                picked.add(user);
            }
        }
        onSelect.invoke(picked);
        return Unit.INSTANCE;
    }
}
