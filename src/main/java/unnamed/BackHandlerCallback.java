/*
 * Back-press callback that reads its action from a Compose MutableState on every press. It
 * therefore runs whatever lambda the state holds at that moment, not the one held at construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class BackHandlerCallback extends BackActionCallback {

   public final MutableState lazyHolder;

   public BackHandlerCallback(boolean initialRemovalDone, MutableState lazyHolder) {
      super(initialRemovalDone);
      this.lazyHolder = lazyHolder;
   }

   /**
    * Calls the back action the state holds now.
    */
   @Override
   public final void handleOnBackPressed() {
      ((Function0)this.lazyHolder.getValue()).invoke();
   }
}
