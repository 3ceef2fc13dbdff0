/*
 * Keeps a single Function0 supplier in a final field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderHolder {
    public final Function0 provider;

    public ProviderHolder(Function0 supplier) {
        this.provider = supplier;
    }
}
