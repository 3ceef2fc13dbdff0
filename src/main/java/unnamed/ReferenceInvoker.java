/*
 * A two-argument function reference whose id picks the target. Id 0 reads a Composer and an int
 * from the arguments and calls c on the k70 receiver; any other id takes the long field of an xv3
 * and launches an e13 coroutine in the scope from the h13 receiver's F. Both branches return Unit
 * at once.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

public final class ReferenceInvoker extends ReflectiveFunctionRef implements BinaryFunction {
    public final int id;

    /**
     * The parent receives these arguments in another order: flags before owner class and receiver.
     */
    public ReferenceInvoker(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int id) {
        super(arity, flags, ownerClass, receiver, name, signature);
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // id selects which referenced function this instance forwards to
        switch (id) {
            case 0: {
                Composer composer = (Composer) p1;

                // p2 must be a Number; its int value is passed first and the composer second.
                int changed = ((Number) p2).intValue();
                ((k70) receiver).c(changed, composer);

                return unit;
            }

            default: {
                // Every id other than 0 lands in this branch, not just 1.
                long packedVelocity = ((xv3) p1).a;
                Continuation resumableContinuation = (Continuation) p2;
                h13 node = (h13) this.receiver;

                BuildersKt.launch(node.F.c(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new e13(node, packedVelocity, null, 2));
                return unit;
            }
        }
    }
}
