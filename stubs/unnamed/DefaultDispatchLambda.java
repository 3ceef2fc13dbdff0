package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the library's suspend lambda that SwitchTask's case 11 launches: it performs the
 * source's action.
 */
public final class DefaultDispatchLambda implements Function2 {
    public final ActionSource source;
    public final int kind;

    public DefaultDispatchLambda(ActionSource source, Continuation continuation, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        source.perform();
        return Unit.INSTANCE;
    }
}
