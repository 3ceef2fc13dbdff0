package unnamed;

import kotlin.Unit;

public final class LoadCoroutine extends lh3 implements n11 {
    public Object value;
    public final LoginSdkInitializer owner;

    public LoadCoroutine(LoginSdkInitializer owner, oc0 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final oc0 create(Object scope, oc0 continuation) {
        // Each call yields a fresh instance holding its own scope in value.
        final LoadCoroutine loadCoroutine = new LoadCoroutine(owner, continuation);
        loadCoroutine.value = scope;
        return loadCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the new instance at once, passing the unit value as the resumed result.
        return ((LoadCoroutine) create((ce0) scope, (oc0) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ce0 scope = (ce0) this.value;
        la0.U(result);
        LoginSdkTask task = new LoginSdkTask(24);
        final LoginSdkInitializer initializer = owner;
        // Whatever registry.j returns for the task becomes the coroutine's result.
        return initializer.registry.j(task);
    }
}
