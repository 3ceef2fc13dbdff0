/*
 * Reacts to toggle events by keeping a ToggleState's active flag in step with the events and
 * starting or stopping related work. An event whose active flag matches the state does nothing.
 * Otherwise the flag is written first, then Notifier activates or deactivates the state.
 * Activation also launches a ToggleTask for the current session, and deactivation cancels the job.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleObserver implements EventHandler {
   public final ToggleState state;
   public final boolean allowed;
   public final ToggleHost host;
   public final ToggleController controller;
   public final ToggleTarget target;
   public final ToggleListener listener;
   public final Job job;
   public final CoroutineScope scope;
   public final TaskContext taskContext;

   public ToggleObserver(ToggleState state, boolean allowed, ToggleHost host, ToggleController controller, ToggleTarget target, ToggleListener listener, Job job, CoroutineScope scope, TaskContext taskContext) {
      this.state = state;
      this.allowed = allowed;
      this.host = host;
      this.controller = controller;
      this.target = target;
      this.listener = listener;
      this.job = job;
      this.scope = scope;
      this.taskContext = taskContext;
   }

   @Override
   public final Object onEvent(Object value) {
      ToggleEvent event = (ToggleEvent)value;
      ToggleState state = this.state;
      // Repeated events with the same value return early, so they neither relaunch tasks nor
      // cancel the job again.
      if (state.isActive() != event.isActive()) {
         boolean active = event.isActive();
         state.activeState.setValue(active);
         // When allowed is false, Notifier.deactivate runs whatever value was just written.
         if (state.isActive() && this.allowed) {
            Notifier.activate(this.host, state, this.controller, this.target, this.listener);
         } else {
            Notifier.deactivate(state);
         }

         // The task is launched even when allowed is false, as long as a current session exists. A
         // null session launches nothing.
         if (event.isActive()) {
            ToggleSession session = state.currentSession();
            if (session != null) {
               ToggleController controller = this.controller;
               ToggleListener listener = this.listener;
               CoroutineScope scope = this.scope;
               ToggleTask task = new ToggleTask(this.taskContext, controller, state, session, listener, null, 3);
               // Launched in scope with no extra context and default start, so onEvent returns
               // without waiting for the task.
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            }
         }

         if (!event.isActive()) {
            Job job = this.job;
            job.cancel(null);
         }
      }

      return Unit.INSTANCE;
   }
}
