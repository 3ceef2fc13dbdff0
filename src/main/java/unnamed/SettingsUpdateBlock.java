package unnamed;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine bodies of the settings screen's update entry. Kind 0: a check started by the user
 * (UpdateCheckCoroutine, off the main thread); an update it finds becomes the one the entry shows,
 * otherwise a toast says the app is up to date or the check failed.
 */
public final class SettingsUpdateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsUpdateViewModel viewModel;
    public final int kind;
    public int label;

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
        if (label == 0) {
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new UpdateCheckCoroutine(new UpdateController(viewModel), null, 0), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        if (result instanceof ShowUpdateDialog) {
            viewModel.updateInfoState.setValue(((ShowUpdateDialog) result).updateInfo);
        } else {
            android.app.Application app = viewModel.updateRepository.application;
            Toast.makeText(app, app.getString(result instanceof UpdateFailure ? cn.norvavio.ainote.R.string.update_check_failed
                    : cn.norvavio.ainote.R.string.update_latest), Toast.LENGTH_SHORT).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
