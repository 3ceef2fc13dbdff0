package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a method; kind picks which method invoke calls: without arguments the
 * account switcher's refresh, with one (kind 21) the home navigator's file id of a page URL.
 */
public final class MethodReference extends FunctionReferenceImpl implements Function0, Function1 {
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((AccountSwitcher) this.receiver).refreshUserInfo();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object url) {
        return ((WebViewNavigator) this.receiver).resolveFileId((String) url);
    }
}
