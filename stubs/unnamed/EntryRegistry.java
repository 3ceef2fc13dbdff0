package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the library registry whose entry lists ProviderSwitch2's cases 23 and 24 sort
 * (both empty here).
 */
public final class EntryRegistry {
    public static final Lazy primaryEntries = LazyKt.lazyOf(Collections.emptyList());
    public static final Lazy secondaryEntries = LazyKt.lazyOf(Collections.emptyList());
    public static final Set entries = Collections.emptySet();

    private EntryRegistry() {
    }
}
