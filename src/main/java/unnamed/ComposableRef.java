package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import cn.norvavio.yunkit.model.account.AuthedUsersV1;

/** An account picked from the login's account list (the multi-account sign-in is not joined yet: the pick is logged). */
public final class ComposableRef implements Function2 {
    private final NativeLoginViewModel viewModel;

    public ComposableRef(int kind, NativeLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object user, Object index) {
        Logger3.info("NativeLoginScreen", "account picked index=" + index + " user=" + ((AuthedUsersV1.User) user).userid);
        return Unit.INSTANCE;
    }
}
