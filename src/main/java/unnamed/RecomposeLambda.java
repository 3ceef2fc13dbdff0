package unnamed;

public final class RecomposeLambda implements BinaryFunction {
   public final ColorPalette contentEditor;
   public final OutlineShape scope;
   public final long seed;
   public final Supplier2 composition;
   public final TonalElevation fallback;
   public final int changedFlags;

   public RecomposeLambda(Supplier2 composition, long seed, ColorPalette contentEditor, OutlineShape scope, TonalElevation fallback, int changedFlags) {
      this.composition = composition;
      this.seed = seed;
      this.contentEditor = contentEditor;
      this.scope = scope;
      this.fallback = fallback;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComposeContext context = (ComposeContext) composer;
      ((Integer) changed).getClass();
      int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      SurfaceRenderer.draw(this.composition, this.seed, this.contentEditor, this.scope, this.fallback, context, flags);
      return VoidResult.INSTANCE;
   }
}
