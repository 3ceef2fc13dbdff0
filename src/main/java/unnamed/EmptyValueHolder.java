/*
 * Shared cancellation exception with no message, created once as EMPTY with flags 2.
 */
package unnamed;

public final class EmptyValueHolder extends QuietCancellationException {
   public static final EmptyValueHolder EMPTY = new EmptyValueHolder(null, 2);

   public EmptyValueHolder(String message, int flags) {
      super(message, flags);
   }
}
