package unnamed;

public final class LazyDisposable extends DisposableBase {

   public final LazyValue2 lazyHolder;

   public LazyDisposable(boolean initialRemovalDone, LazyValue2 lazyHolder) {
      super(initialRemovalDone);
      this.lazyHolder = lazyHolder;
   }

   /**
    * Forces the lazy supplier, creating it on first dispose, then calls it.
    */
   @Override
   public final void dispose() {
      ((Supplier2)this.lazyHolder.getValue()).get();
   }
}
