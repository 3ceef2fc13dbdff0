/*
 * Kotlin suspend lambda over a scope. create makes a copy holding the scope in value, and invoke
 * makes a fresh copy and runs invokeSuspend at once. invokeSuspend hands a new LoginSdkTask to the
 * owner's registry and returns whatever registry.j returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final LoginSdkInitializer owner;

    public LoadCoroutine(LoginSdkInitializer owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final LoadCoroutine loadCoroutine = new LoadCoroutine(owner, continuation);
        loadCoroutine.value = scope;
        return loadCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance per call keeps each run's scope separate from this one.
        return ((LoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.value;
        // A failed resume result is rethrown before any task is built.
        ResultKt.throwOnFailure(result);
        LoginSdkTask task = new LoginSdkTask(24);
        final LoginSdkInitializer initializer = owner;
        return initializer.registry.j(task);
    }
}
