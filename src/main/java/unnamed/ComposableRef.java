package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import cn.norvavio.yunkit.model.account.AuthedUsersV1;

/** The accounts picked from the login's account list (the multi-account sign-in is not joined yet: the pick is logged). */
public final class ComposableRef implements Function2 {
    private final NativeLoginViewModel viewModel;

    public ComposableRef(int kind, NativeLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object list, Object picked) {
        for (Object user : (List) picked) {
            Logger3.info("NativeLoginScreen", "account picked user=" + ((AuthedUsersV1.User) user).userid);
        }
        return Unit.INSTANCE;
    }
}
