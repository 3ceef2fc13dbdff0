package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Start-up work without captured state, by kind: 0 refreshes the server config (which only logs
 * until the login set-up has initialised the config manager).
 */
public final class StartupCoroutine extends SuspendLambda implements BinaryFunction {
    public final int kind;

    public StartupCoroutine(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartupCoroutine(2, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (ServerConfigManager.instance == null) {
            synchronized (ServerConfigManager.class) {
                if (ServerConfigManager.instance == null) {
                    ServerConfigManager.instance = new ServerConfigManager();
                }
            }
        }
        ServerConfigManager.instance.updateServerConfigAuto();
        return Unit.INSTANCE;
    }
}
