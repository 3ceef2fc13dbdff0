package unnamed;

public final class WrappedDelegate implements Filter {
   public final j11 policy;
   public final Filter delegate;

   /**
    * The given policy replaces that of any wrapped WrappedDelegate; only the innermost delegate is
    * kept.
    */
   public WrappedDelegate(Filter delegate, j11 policy) {
      this.policy = policy;
      // nested wrappers collapse onto the innermost delegate
      this.delegate = delegate instanceof WrappedDelegate ? ((WrappedDelegate)delegate).delegate : delegate;
   }
}
