/*
 * Keeps a target's completed flag in step with whether its progress is exactly 1.0. The drawable
 * is invalidated only when that flag flips, not on every update.
 */
package unnamed;

public final class ProgressCallback implements ProgressListener {

   public final ProgressTarget target;

   public ProgressCallback(ProgressTarget target) {
      this.target = target;
   }

   @Override
   public final void updateCompletionState() {
      ProgressTarget progressTarget = this.target;
      boolean complete;
      // The comparison is exact, so 0.999F counts as incomplete.
      if(progressTarget.progress.getProgress() == 1.0F) {
         complete = true;
      } else {
         complete = false;
      }

      if(complete != progressTarget.completed) {
         progressTarget.completed = complete;
         progressTarget.drawable.invalidateSelf();
      }

   }
}
