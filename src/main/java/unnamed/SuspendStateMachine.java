/*
 * Continuation for helper.loadAccountStatus. On resumption it stores the result and sets the top
 * bit of label. It then calls loadAccountStatus again, passing itself, so the method can continue
 * from the recorded label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
   public int label;
   public Object result;
   public final CloudSpaceLogoutHelper helper;

   public SuspendStateMachine(CloudSpaceLogoutHelper helper, ContinuationImpl completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.helper.loadAccountStatus(this);
   }
}
