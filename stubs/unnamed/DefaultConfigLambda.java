// Stands in for a library composable's default three-argument content lambda (scope, composer, changed): it draws nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DefaultConfigLambda implements Function3 {
    public static final DefaultConfigLambda INSTANCE = new DefaultConfigLambda();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
