package unnamed;

public final class ComposeContent {
   public final ContentList contents = new ContentList();

   /**
    * When bit 8 of defaultsMask is set, extra counts as omitted and null is stored.
    */
   public static void addContent(ComposeContent content, BinaryFunction body, TonalElevation extra, Supplier2 action, int defaultsMask) {
      TonalElevation value;
      if ((defaultsMask & 8) != 0) {
         value = null;
      } else {
         value = extra;
      }

      ContentList contents = content.contents;
      contents.add(new TonalElevation(424163756, new ContentWrapper(body, value, action), true));
   }

   public final void render(Scope scope, b90 composer, int changed) {
      composer.Y(1320309496);
      int dirty = (composer.f(scope) ? 4 : 2) | changed | (composer.f(this) ? 32 : 16);
      int index = 0;
      // Contents render in insertion order. If composer.N declines, composer.Q() is called instead
      // and nothing renders.
      if (composer.N(dirty & 1, (dirty & 19) != 18)) {
         ContentList contents = this.contents;
         int size = contents.size();
         for (; index < size; index++) {
            ((ThreeArgFunction)contents.get(index)).b(scope, composer, dirty & 14);
         }
      } else {
         composer.Q();
      }

      ScopeUpdate update = composer.r();
      if (update != null) {
         // The callback captures the caller's original changed flags, so a later recompose reruns
         // render the same way.
         update.d = new RecomposeCallback(changed, 9, this, scope);
      }
   }
}
