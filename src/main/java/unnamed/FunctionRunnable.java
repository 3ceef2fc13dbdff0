/*
 * Wraps a Function0 as a Runnable, so that the function can be posted to a thread or executor. run
 * invokes the function.
 */
package unnamed;

import cn.norvavio.longofflinejni.bridge.NoteLogHandler;
import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
    /**
     * Selects a branch in run. The branches are identical, so the value does not change behavior.
     */
    public final int kind;
    public final Function0 action;

    /**
     * The parameter order is action first, then kind, which is the reverse of the field order.
     */
    public FunctionRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Function0 supplier = this.action;
        // Every kind calls supplier.get() and drops the result. Unknown kinds behave like 0.
        switch (i) {
            case 0:
                // The function's return value is discarded. Any exception it throws propagates out
                // of run to the caller's thread or executor.
                supplier.invoke();
                return;
            case 1:
                supplier.invoke();
                return;
            case 2:
                supplier.invoke();
                return;
            case 3:
                supplier.invoke();
                return;
            case 4:
                supplier.invoke();
                return;
            case 5:
                supplier.invoke();
                return;
            default:
                supplier.invoke();
                return;
        }
    }
}
