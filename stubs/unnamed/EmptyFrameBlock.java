// Stands in for a Compose foundation frame callback (a lambda class chosen by kind); it ignores the frame time.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EmptyFrameBlock implements Function1<Object, Object> {
    public final int kind;

    public EmptyFrameBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object frameTime) {
        return Unit.INSTANCE;
    }
}
