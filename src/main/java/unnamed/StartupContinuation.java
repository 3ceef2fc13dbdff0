/*
 * One coroutine lambda class serving five startup steps picked by stage. Stage 0 yields the
 * calling thread's Choreographer, stages 1 and 2 run traced cold-start tasks, and stages 3 and 4
 * ask over IPC whether a note is ready, returning the answer or its negation. create makes a fresh
 * instance of the same stage, invoke runs it at once, and invokeSuspend does the work without
 * suspending.
 */
package unnamed;

import android.view.Choreographer;

import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class StartupContinuation extends SuspendLambda implements BinaryFunction {
    /**
     * Selects the step; any value outside 0 to 3 behaves as stage 4.
     */
    public final int stage;

    public StartupContinuation(int arity, Continuation completion, int stage) {
        super(arity, completion);
        this.stage = stage;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int stage = this.stage;
        // Each branch copies this stage into a new instance bound to the completion; the receiver
        // value is not stored.
        if (stage == 0) {
            return new StartupContinuation(2, completion, 0);
        }
        if (stage == 1) {
            return new StartupContinuation(2, completion, 1);
        }
        if (stage == 2) {
            return new StartupContinuation(2, completion, 2);
        }
        if (stage == 3) {
            return new StartupContinuation(2, completion, 3);
        }
        return new StartupContinuation(2, completion, 4);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        int stage = this.stage;
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation completion = (Continuation) continuation;
        // Stages 1 and 2 discard the body's result and return Unit; the other stages pass the
        // body's result through.
        if (stage == 0) {
            return ((StartupContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
        if (stage == 1) {
            ((StartupContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
        if (stage == 2) {
            ((StartupContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
        if (stage != 3) {
            return ((StartupContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
        return ((StartupContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean ready;
        int stage = this.stage;
        Unit unit = Unit.INSTANCE;
        switch (stage) {
            case 0:
                // throwOnFailure rethrows when the resumed result holds an exception, so the step
                // runs only on success.
                ResultKt.throwOnFailure(result);
                return Choreographer.getInstance();
            case 1:
                ResultKt.throwOnFailure(result);
                // The task object is built new on each run and handed to the tracer under this
                // section name.
                ColdStartTracer.traceColdStart("cs.apm.startAllComponents", new TaskDispatcher(7));
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                ColdStartTracer.traceColdStart("cs.log.completeInit", new TaskDispatcher(8));
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                // A missing response counts as not ready, so stage 3 yields false and stage 4
                // yields true.
                JSONObject response = ValueKind.postIpcRequest("note_list.has_ready_note");
                if (response != null) {
                    // An absent value key also reads as false.
                    ready = response.optBoolean("value", false);
                } else {
                    ready = false;
                }
                return Boolean.valueOf(ready);
            default:
                ResultKt.throwOnFailure(result);
                JSONObject response2 = ValueKind.postIpcRequest("note_list.has_ready_note");
                if (response2 != null) {
                    ready = response2.optBoolean("value", false);
                } else {
                    ready = false;
                }
                // Stage 4 reports the opposite of stage 3 for the same response.
                return Boolean.valueOf(!ready);
        }
    }
}
