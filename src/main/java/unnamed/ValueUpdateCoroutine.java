/*
 * Runs a one-step coroutine that asks a DeltaScope to consume a fixed amount and stores the
 * returned float in a holder. create binds the scope given as the coroutine receiver, and invoke
 * runs the body at once without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ValueUpdateCoroutine extends SuspendLambda implements BinaryFunction {
    public final float amount;
    public final FloatHolder target;
    /**
     * Receives the DeltaScope that create binds, and invokeSuspend reads it back from here.
     */
    public Object result;

    public ValueUpdateCoroutine(FloatHolder floatHolder, float f, Continuation requestContext) {
        super(2, requestContext);
        this.target = floatHolder;
        this.amount = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation requestContext) {
        ValueUpdateCoroutine valueUpdateCoroutine = new ValueUpdateCoroutine(target, amount, requestContext);
        valueUpdateCoroutine.result = obj;
        return valueUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs synchronously, and Unit is returned whatever the body yields.
        ValueUpdateCoroutine valueUpdateCoroutine = (ValueUpdateCoroutine) create((DeltaScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        valueUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown here before any work starts.
        ResultKt.throwOnFailure(obj);
        // The value written to the target is the one returned by consume, which may differ from
        // the amount that was requested.
        float f = ((DeltaScope) result).consume(amount);
        this.target.value = f;
        return Unit.INSTANCE;
    }
}
