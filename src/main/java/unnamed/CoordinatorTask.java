package unnamed;

import cn.norvavio.moffice.main.core.LoginStatusApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A job the login coordinator launches in its host's scope. Kind 0, after the bind-phone page was
 * cancelled, logs the half-done session out so the login page stays; kind 1 marks the start of a
 * WeChat login, whose result arrives through the SDK callbacks.
 */
public final class CoordinatorTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final NativeLoginSdkCoordinator coordinator;
    public final int kind;

    public CoordinatorTask(NativeLoginSdkCoordinator coordinator, Continuation continuation, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (kind == 0) {
            try {
                LoginStatusApi.Companion.getInstance().logoutStatus();
            } catch (Throwable th) {
                Logger3.warn("NativeLoginSdkCoordinator", "logout after bind-phone cancel failed", th);
            }
        } else {
            Logger3.info("NativeLoginSdkCoordinator", "[wechat] waiting for sdk result");
        }
        return Unit.INSTANCE;
    }
}
