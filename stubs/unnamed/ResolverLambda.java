package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the library's descriptor-builder lambda (SwitchTask's default case): it adds
 * nothing to the builder.
 */
public final class ResolverLambda implements Function1 {
    public final int kind;
    public final Resolver resolver;

    public ResolverLambda(int kind, Resolver resolver) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
