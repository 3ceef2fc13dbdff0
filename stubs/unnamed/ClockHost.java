// Stands in for a Compose UI node that runs its callback when asked.
package unnamed;

import kotlin.jvm.functions.Function0;

public class ClockHost {
    public Function0 callback;
}
