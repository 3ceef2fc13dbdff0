// Stands in for the default-value factory of a Compose composition local (InstanceHolder's): no value is provided.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Application2 implements Function0 {
    public static final Application2 INSTANCE = new Application2();

    @Override
    public Object invoke() {
        return null;
    }
}
