// Stands in for the default-value factory of a Compose composition local (InstanceHolder's): no value is provided.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullValueFactory implements Function0 {
    public static final NullValueFactory INSTANCE = new NullValueFactory();

    @Override
    public Object invoke() {
        return null;
    }
}
