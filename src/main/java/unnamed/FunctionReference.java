package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A reference to the login view model's clearError, its only use. */
public final class FunctionReference implements Function0 {
    private final Object receiver;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int mask, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        ((NativeLoginViewModel) receiver).clearError();
        return Unit.INSTANCE;
    }
}
