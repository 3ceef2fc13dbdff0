/*
 * Function-reference object that exposes System.currentTimeMillis as a Function0; each invoke
 * reads the clock again and returns the time boxed as a Long.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimeMillisSupplier extends FunctionReferenceImpl implements Function0 {
    public static final TimeMillisSupplier INSTANCE = new TimeMillisSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override // unnamed.Function0
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public TimeMillisSupplier(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
