package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound references to no-argument methods; kind picks the method called on the receiver.
 */
public final class CallbackReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public CallbackReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((FloatBarActionHandler) this.receiver).onCollapseClicked();
                break;
            case 25:
                ((OnBackPressedDispatcher) this.receiver).refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
