package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A reference to a receiver's no-argument method, called by name. */
public final class FunctionReference implements Function0 {
    private final Object receiver;
    private final Class owner;
    private final String name;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int mask, int kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public Object invoke() {
        try {
            owner.getMethod(name).invoke(receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
        return Unit.INSTANCE;
    }
}
