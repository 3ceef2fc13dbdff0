/*
 * Pairs a Filter with a Function1 policy. Because each constructor unwraps one level, the stored
 * delegate is never itself a WrappedDelegate, and a wrapped argument's own policy is dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class WrappedDelegate implements Filter {
   public final Function1 policy;
   public final Filter delegate;

   public WrappedDelegate(Filter delegate, Function1 policy) {
      this.policy = policy;
      // nested wrappers collapse onto the innermost delegate
      this.delegate = delegate instanceof WrappedDelegate ? ((WrappedDelegate)delegate).delegate : delegate;
   }
}
