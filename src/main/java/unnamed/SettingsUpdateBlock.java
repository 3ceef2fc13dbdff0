package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies of the settings screen's update entry. Kind 0: a check started by the user;
 * the update it finds, if any, becomes the one the screen shows.
 */
public final class SettingsUpdateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsUpdateViewModel viewModel;
    public final int kind;

    public SettingsUpdateBlock(SettingsUpdateViewModel viewModel, Continuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SettingsUpdateBlock(viewModel, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SettingsUpdateBlock) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A check the user asks for runs even while the badge shows.
        UpdateState state = viewModel.updateRepository.checkForUpdate(true);
        viewModel.updateInfoState.setValue(state.info);
        return kotlin.Unit.INSTANCE;
    }
}
