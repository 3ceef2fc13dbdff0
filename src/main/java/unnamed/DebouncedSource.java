/*
 * Bundles a SwitchProvider with two lazily built values and a callback, each created with a
 * reference back to this object. The lazy initializers run only on first access. timestamp is the
 * only mutable field.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DebouncedSource {
    public long timestamp;
    public final SwitchProvider provider;
    public final Lazy debouncer;
    public final Lazy secondaryValue;
    public final SourceCallback callback;

    public DebouncedSource(SwitchProvider provider) {
        this.provider = provider;
        DebounceAction debounceAction = new DebounceAction(this);
        this.debouncer = LazyKt.lazy(debounceAction);
        SwitchProvider secondaryProvider = new SwitchProvider(18, this);
        this.secondaryValue = LazyKt.lazy(secondaryProvider);
        this.callback = new SourceCallback(5, this);
    }
}
