package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a lazy value over a provider, computed on first get (ProviderSwitch2's case 23).
 */
public final class LazyProvider {
    public final Function0 provider;
    private Object value;
    private boolean computed;

    public LazyProvider(Function0 provider) {
        this.provider = provider;
    }

    public synchronized Object get() {
        if (!computed) {
            value = provider.invoke();
            computed = true;
        }
        return value;
    }
}
