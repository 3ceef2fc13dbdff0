/*
 * Links a child task to its parent job. invoke tells the child through parentCancelled when the
 * handler fires, and childCancelled forwards a child's failure cause to the job's cancelChild and
 * returns its answer.
 */
package unnamed;

public final class ChildHandleNode extends JobHandlerNode implements ChildLink {
   public final ChildTask continuation;

   public ChildHandleNode(ChildTask continuation) {
      this.continuation = continuation;
   }

   @Override
   public final boolean childCancelled(Throwable cause) {
      return this.getJob().cancelChild(cause);
   }

   @Override
   public final boolean isOnCancelling() {
      return true;
   }

   @Override
   public final void invoke(Throwable cause) {
      this.continuation.parentCancelled(this.getJob());
   }
}
