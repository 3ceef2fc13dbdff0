/*
 * Reacts to lifecycle events for a view. Creation launches a coroutine in the given scope, the
 * first start releases the continuations queued in the holder, and a start that follows a stop
 * wakes one waiter held by the controller. Stop only sets the controller's stopped flag and
 * destroy disposes the controller; pause, resume and any are ignored.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LifecycleObserverImpl implements Callback {
   public final LifecycleScope scope;
   public final ObserverHolder holder;
   public final LifecycleController controller;
   public final Frame savedEvents;
   public final View view;


   public LifecycleObserverImpl(LifecycleScope scope, ObserverHolder holder, LifecycleController controller, Frame savedEvents, View view) {
      this.scope = scope;
      this.holder = holder;
      this.controller = controller;
      this.savedEvents = savedEvents;
      this.view = view;
   }

   @Override
   public final void handle(LifecycleOwner source, Lifecycle.Event event) {
      ResumableTarget waiter = null;
      switch(event) {
      case ON_CREATE:
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnCreateBlock(this.savedEvents, this.controller, source, this, this.view, null, 6));
         return;
      case ON_START: {
         ObserverHolder holder = this.holder;
         if(holder != null) {
            // pending and spare are swapped rather than copied. queue.pending then holds the spare
            // list while the detached list is resumed and then cleared, so it can be reused as the
            // next spare.
            PendingQueue queue = (PendingQueue)holder.queue;
            synchronized(queue.lock) {
               boolean started;
               // Java allows the same thread to enter this monitor again, so the nested block only
               // re-reads started under the lock it already holds.
               synchronized(queue.lock) {
                  started = queue.started;
               }

               // Because started is set here, a later start finds it true and leaves the queue
               // alone.
               if(!started) {
                  ArrayList pending = (ArrayList)queue.pending;
                  queue.pending = (ArrayList)queue.spare;
                  queue.spare = pending;
                  queue.started = true;
                  int size = pending.size();

                  for(int i = 0; i < size; ++i) {
                     ((Continuation)pending.get(i)).resumeWith(Unit.INSTANCE);
                  }

                  pending.clear();
               }
            }
         }

         LifecycleController controller = this.controller;
         synchronized(controller.lock) {
            if(controller.stopped) {
               controller.stopped = false;
               // The waiter is taken under the lock but resumed only after the lock is released,
               // so its code does not run while controller.lock is held.
               waiter = controller.takePendingWaiter();
            }
         }

         if(waiter != null) {
            Unit unit = Unit.INSTANCE;
            ((CancellableContinuation)waiter).resumeWith(unit);
         }
         break;
      }
      case ON_STOP: {
         LifecycleController controller = this.controller;
         synchronized(controller.lock) {
            // Only the flag changes here; the next start sees it, clears it and wakes the pending
            // waiter.
            controller.stopped = true;
         }
         return;
      }
      case ON_DESTROY:
         this.controller.dispose();
         return;
      case ON_PAUSE:
      case ON_RESUME:
      case ON_ANY:
         break;
      default:
         // Any other event value ends in CoroutineErrors.fail.
         CoroutineErrors.fail();
         return;
      }

   }
}
