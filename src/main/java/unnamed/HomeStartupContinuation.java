/*
 * Acts as the coroutine continuation for HomeStartupController.startup. invokeSuspend saves the
 * resumed value, flags label and calls startup again with this same object, which carries the
 * fields startup keeps between suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeStartupContinuation extends ContinuationImpl {
    public boolean resumed;
    public StartupRoute collector;
    public ActionDispatcher sharedFlow;
    public long offset;
    public Object result;
    public int label;
    public final HomeStartupController owner;

    public HomeStartupContinuation(HomeStartupController homeStartupController, ContinuationImpl completion) {
        super(completion);
        this.owner = homeStartupController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit makes label negative while keeping its low bits, so startup
        // receives a flagged label when it is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startup(false, null, null, this);
    }
}
