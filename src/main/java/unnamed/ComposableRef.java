package unnamed;

import java.util.List;

import cn.norvavio.ainote.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The accounts picked from the login's account list log in through the login core (AccountLoginTask, with the
 * list's ssid), on the view model's IO dispatcher; a failed call shows the login-failed message.
 */
public final class ComposableRef implements Function2 {
    private final NativeLoginViewModel viewModel;

    public ComposableRef(int kind, NativeLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object list, Object picked) {
        AccountLoginTask task = new AccountLoginTask((List) picked, viewModel, ((AccountListState) list).ssid);
        BuildersKt.launch(CancelUtil.viewModelScope(viewModel), viewModel.ioDispatcher, CoroutineStart.DEFAULT,
                new LoginCoroutine(task::invoke, viewModel, R.string.login_failed_retry, null));
        return Unit.INSTANCE;
    }
}
