/*
 * Coroutine step that sets scope.a to true: b builds a fresh instance on the given continuation
 * and runs invokeSuspend at once with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FlowCollector extends SuspendTask implements ThreeArgFunction {
   public final BooleanHolder scope;

   public FlowCollector(BooleanHolder scope, Continuation continuation) {
      super(3, continuation);
      this.scope = scope;
   }

   @Override
   public final Object b(Object value, Object error, Object continuation) {
      // Only the continuation and the shared scope carry over; value and error are not read.
      FlowCollector collector = new FlowCollector(this.scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      this.scope.a = true;
      return Unit.INSTANCE;
   }
}
