// Stands in for the default-value factory of a Compose composition local (ProviderHolder2's): no value is provided.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderFactories implements Function0 {
    public static final ProviderFactories DEFAULT = new ProviderFactories();

    @Override
    public Object invoke() {
        return null;
    }
}
