package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.coroutines.Continuation;

public final class ReferenceInvoker extends ReflectiveFunctionRef implements BinaryFunction {
    public final int id;

    public ReferenceInvoker(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int id) {
        super(arity, flags, ownerClass, receiver, name, signature);
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        it3 unit = it3.a;
        // id selects which referenced function this instance forwards to
        switch (id) {
            case 0: {
                Composer composer = (Composer) p1;

                // p2 must be a Number, or the cast throws ClassCastException.
                int changed = ((Number) p2).intValue();
                ((k70) receiver).c(changed, composer);

                return unit;
            }

            default: {
                long packedVelocity = ((xv3) p1).a;
                // p2 must still cast to ResumableContinuation2 here, or this branch throws before
                // launching.
                Continuation resumableContinuation = (Continuation) p2;
                h13 node = (h13) this.receiver;

                aw.D(node.F.c(), null, new e13(node, packedVelocity, null, 2), 3);
                return unit;
            }
        }
    }
}
