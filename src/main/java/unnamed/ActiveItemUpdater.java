/*
 * Forwards back-gesture events to the topmost active BackHandler in an owner's CallbackStack, with
 * the behaviour fixed by kind. Kind 0 starts a gesture and records the chosen handler in the
 * owner's active field. Any other kind passes progress to that recorded handler. Without a prior
 * start, progress goes to whichever active handler is topmost at that moment, and that handler is
 * not stored.
 */
package unnamed;

import java.util.ListIterator;
import kotlin.Unit;

public final class ActiveItemUpdater implements LoginStateListener {
   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0: {
            return this.invoke((BackEventData) obj);
         }
         default: {
            return this.invokeProgressed((BackEventData) obj);
         }
      }
   }

   public final int kind;
   public final BackCallbackOwner owner;

   public final Unit invoke(BackEventData backEvent) {
      Object found = null;
      CallbackStack stack = this.owner.stack;
      // The iterator starts past the last element and walks backward, so the handler nearest the
      // top of the stack wins.
      ListIterator iterator = stack.listIterator(stack.getSize());
      while (iterator.hasPrevious()) {
         Object element = iterator.previous();
         if (((BackHandler) element).active) {
            found = element;
            break;
         }
      }

      BackHandler handler = (BackHandler) found;
      // A handler left from an earlier gesture is cleared before the new one, possibly null, takes
      // its place.
      if (this.owner.active != null) {
         this.owner.clearActive();
      }
      this.owner.active = handler;
      if (handler != null) {
         handler.onStarted(backEvent);
      }

      return Unit.INSTANCE;
   }

   public final Unit invokeProgressed(BackEventData backEvent) {
      BackHandler handler = this.owner.active;
      if (handler == null) {
         Object found = null;
         CallbackStack stack = this.owner.stack;
         ListIterator iterator = stack.listIterator(stack.getSize());
         while (iterator.hasPrevious()) {
            Object element = iterator.previous();
            if (((BackHandler) element).active) {
               found = element;
               break;
            }
         }
         handler = (BackHandler) found;
      }

      if (handler != null) {
         handler.onProgressed(backEvent);
      }
      return Unit.INSTANCE;
   }

   public ActiveItemUpdater(BackCallbackOwner owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
}
