// Stands in for Compose UI's suspending node helper that kind 4 of MultiSuspendLambda awaits.
package unnamed;

import kotlin.Unit;

public class ra {
    public static Object e(iy0 node, Object argument, Object continuation) {
        return Unit.INSTANCE;
    }
}
