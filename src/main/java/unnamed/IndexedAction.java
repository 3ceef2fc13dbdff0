package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A one-argument action without captures; kind 11 logs what the account-security page reports. */
public final class IndexedAction implements Function1 {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object message) {
        Logger3.info("AccountSecurity", String.valueOf(message));
        return Unit.INSTANCE;
    }
}
