package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class LazyDisposable extends DisposableBase {

   public final MutableState lazyHolder;

   public LazyDisposable(boolean initialRemovalDone, MutableState lazyHolder) {
      super(initialRemovalDone);
      this.lazyHolder = lazyHolder;
   }

   /**
    * Forces the lazy supplier, creating it on first dispose, then calls it.
    */
   @Override
   public final void dispose() {
      ((Function0)this.lazyHolder.getValue()).invoke();
   }
}
