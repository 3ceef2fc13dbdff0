/*
 * Suspend lambda with two behaviours chosen by caseIndex, both working on the owner's holder. Case
 * 0 runs an update check and turns its outcome into an event that it returns. Case 1 resets the
 * holder's state and yields Unit. create builds a fresh instance with the same owner and case for
 * a new continuation, and invoke runs that instance's body at once.
 */
package unnamed;

import cn.norvavio.ainote.feature.update.UpdateInfo;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateCheckCoroutine extends SuspendLambda implements BinaryFunction {
    public final int caseIndex;
    public final UpdateController owner;
    public UpdateCheckCoroutine(UpdateController updateController, Continuation resumableContinuation2, int caseIndex) {
        super(2, resumableContinuation2);
        this.caseIndex = caseIndex;
        this.owner = updateController;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        // Here and in the methods below, any caseIndex other than 0 behaves as case 1.
        switch (this.caseIndex) {
            case 0:
                return new UpdateCheckCoroutine(this.owner, resumableContinuation2, 0);
            default:
                return new UpdateCheckCoroutine(this.owner, resumableContinuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                return ((UpdateCheckCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                ((UpdateCheckCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failed Result.
                ResultKt.throwOnFailure(obj);
                UpdateState state = this.owner.holder.updateRepository.checkForUpdate(true);
                UpdateInfo updateInfo = state.updateInfo;
                Object event;
                if (updateInfo != null) {
                    event = new ShowUpdateDialog(updateInfo);
                } else {
                    String message = state.message;
                    // With no update info, a non-blank message means UpdateFailure, and a null or
                    // blank message means UpdateNotAvailable.
                    event = message != null && !StringUtils.isBlank(message) ? UpdateFailure.INSTANCE : UpdateNotAvailable.INSTANCE;
                }
                return event;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                this.owner.holder.resetState();
                return Unit.INSTANCE;
            }
        }
    }
}
