/*
 * Property-reference object whose invoke reads a value from the target held by Base, choosing the
 * source by kind.
 */
package unnamed;

import cn.norvavio.moffice.cloud.asynctaskcenter.worker.WorkerAsyncTask;
import kotlin.reflect.KCallable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class DescriptorValue extends Base implements ObservableListener, Function0 {
    public final int kind;

    public DescriptorValue(int flags, int kind, Class rType, Object receiver, String name, String signature) {
        super(receiver, rType, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Kind 0 returns the value of a ValueHolder target, kind 1 the target's simple class name, and
     * any other kind the workerClassName of a WorkerAsyncTask target. A target of the wrong type
     * throws ClassCastException.
     */
    public final Object invoke() {
        Object value;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                value = ((ValueHolder) target).getValue();
                break;
            }
            case 1: {
                value = target.getClass().getSimpleName();
                break;
            }
            default: {
                value = ((WorkerAsyncTask) target).workerClassName;
                break;
            }
        }
        return value;
    }

    /**
     * Passes itself to Reflection.property0 and returns itself as the callable.
     */
    public final KCallable self() {
        Reflection.property0(this);
        return this;
    }
}
