/*
 * Shared change operation whose execute only calls advance on the applier and leaves the slots and
 * layout untouched.
 */
package unnamed;

public final class NoOpStep extends ChangeOperation {
   public static final NoOpStep INSTANCE = new NoOpStep( 0, 0, 3);

   public NoOpStep(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }

   @Override
   public final void execute(SelectionInfo info, ComposerOps ops, Applier applier, Slots slots, Layout layout) {
      applier.advance();
   }
}
