/*
 * An exceptional completion state with an atomic resumed flag. RESUMED_UPDATER works only while a
 * volatile int field keeps exactly the name given in its string.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class FailedResumeState extends CompletedExceptionalState {

   public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(FailedResumeState.class, "_resumed$volatile");
   private volatile int _resumed$volatile;


   public FailedResumeState(Throwable cause, boolean handled) {
      super(cause, handled);
   }
}
