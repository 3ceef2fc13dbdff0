/*
 * A two-argument suspend lambda with two behaviours chosen by kind. Kind 0 receives a
 * ControllerScope through create and updates its controller with the current state and the stored
 * time. Kind 1 replaces a MutableState's value with a new PressEvent at the stored time. invoke
 * always builds a fresh task through create and runs its body at once, and as neither body
 * suspends, invoke returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendLambdaTask extends SuspendLambda implements BinaryFunction {
    public final int kind;
    public final long timeMillis;
    /**
     * For kind 0, the ControllerScope bound in create. For kind 1, the MutableState given to the
     * constructor.
     */
    public Object target;

    public SuspendLambdaTask(long timeMillis, Continuation continuation) {
        this.kind = 0;
        super(2, continuation);
        this.timeMillis = timeMillis;
    }

    public SuspendLambdaTask(MutableState pressState, long timeMillis, Continuation continuation) {
        this.kind = 1;
        super(2, continuation);
        this.target = pressState;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch(this.kind) {
            case 0: {
                // A new task for each call binds the scope to the copy, so this instance's target
                // is left untouched.
                SuspendLambdaTask task = new SuspendLambdaTask(this.timeMillis, continuation);
                task.target = value;
                return task;
            }
            default: {
                // Kind 1 ignores value; the copy carries the same state and time.
                return new SuspendLambdaTask(((MutableState)this.target), this.timeMillis, continuation);
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch(this.kind) {
            // The first argument is cast to ControllerScope for kind 0 and to CoroutineScope
            // otherwise. In kind 1 that argument is never read.
            case 0: {
                ((SuspendLambdaTask)this.create(((ControllerScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((SuspendLambdaTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.kind) {
            case 0: {
                // A failed result is rethrown before any state is touched.
                ResultKt.throwOnFailure(result);
                Object scope = this.target;
                PlaybackController controller = ((ControllerScope)scope).controller;
                controller.update(controller.currentState, this.timeMillis, 1);
                return Unit.INSTANCE;
            }
            default: {
                MutableState pressState = (MutableState)this.target;
                ResultKt.throwOnFailure(result);
                // A held press is first cleared to null and then replaced, so the state is null
                // between the two writes.
                if(((PressEvent)pressState.getValue()) != null) {
                    pressState.setValue(null);
                }
                pressState.setValue(new PressEvent(this.timeMillis));
                return Unit.INSTANCE;
            }
        }
    }
}
