// Stands in for a library composable's default content lambda: it draws nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PresetLambda implements Function2 {
    public static final PresetLambda DEFAULT_CONTENT = new PresetLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
