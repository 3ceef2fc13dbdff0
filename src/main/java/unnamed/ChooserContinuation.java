/*
 * Suspension frame for a call into BuildersKt.runSuspended; its fields hold saved locals and the
 * state label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChooserContinuation extends ContinuationImpl {

   public Object savedState;
   public Object savedValue;
   public String savedName;
   public String savedKey;
   public int suspendLabel;
   public Object suspendResult;

   public ChooserContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      // Stores the resumed value and sets the label's sign bit, then re-enters runSuspended with
      // this frame as its continuation.
      this.suspendLabel |= Integer.MIN_VALUE;
      result = BuildersKt.runSuspended(null, null, null, null, null, null, this);
      return result;
   }
}
