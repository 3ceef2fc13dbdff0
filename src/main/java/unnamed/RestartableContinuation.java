/*
 * Continuation frame for a suspending restartable call. It records the resumed result, sets the
 * top bit of label to mark a resume, and re-enters restartable with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestartableContinuation extends ContinuationImpl {

	public int label;

	public Object result;

	public RestartableContinuation(Continuation resumableContinuation2) {
		super(resumableContinuation2);
	}

	@Override 
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		label = this.label | 0x80000000;
		return androidx.compose.material3.internal.AnchoredDraggableKt.restartable(null, null, this);
	}
}
