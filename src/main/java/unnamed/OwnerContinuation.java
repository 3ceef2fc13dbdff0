/*
 * A continuation that stores a resumed result and re-enters NestedFlingConsumer.loadRange.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {

   public final NestedFlingConsumer owner;
   public long savedLong;
   public Object result;
   public int state;


   public OwnerContinuation(NestedFlingConsumer owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int curState = this.state;
      // The top bit of state is set and its lower bits are kept. loadRange then receives 0 for
      // both longs and this object as its continuation.
      this.state = Integer.MIN_VALUE | curState;
      return this.owner.loadRange(0L, 0L, this);
   }
}
