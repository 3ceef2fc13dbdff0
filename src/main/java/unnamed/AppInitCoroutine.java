package unnamed;

import android.app.Application;

import cn.syvofen.support.base.net.KNetUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Start-up work the Application launches in the main process, by kind: 0 sets up the network
 * library and asks for the remote config, 1 preloads the offline engine's native library.
 */
public final class AppInitCoroutine extends SuspendLambda implements BinaryFunction {
    public final Application application;
    public final int kind;

    public AppInitCoroutine(Application application, Continuation completion, int kind) {
        super(2, completion);
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppInitCoroutine(this.application, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppInitCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.kind == 0) {
            KNetUtil.init(this.application);
            // With the network up, the remote config (built by the APM task) asks for its project's
            // config, at most once in the manager's minimum interval; meanwhile its cache serves.
            ConfigManager.instance.requestUpdate(false);
        } else {
            new TaskDispatcher(6).invoke();
        }
        return Unit.INSTANCE;
    }
}
