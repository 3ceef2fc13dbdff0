/*
 * Resumption frame for TaskRunner.runStep. It keeps one saved local, the last result and the state
 * label. On resume it sets the top bit of label and calls runStep again with itself, so runStep
 * continues this frame rather than starting a new call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
   public Object L$0;
   public Object result;
   public int label;
   public final TaskRunner owner;

   public ContinuationWrapper(TaskRunner owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return TaskRunner.runStep(this.owner, this);
   }
}
