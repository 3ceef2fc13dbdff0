// Stands in for kotlinx.coroutines' systemProp under the name CoroutineDefaults calls: hands on to the library's.
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    /** A long system property with a default and bounds. */
    public static long readLong(String name, long defaultValue, long min, long max) {
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }
}
