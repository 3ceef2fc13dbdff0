/*
 * Holds the arguments for one SurfaceRenderer.draw call, so invoking it with a Composer runs that
 * draw again with the same composition, seed, palette, shape and fallback. The incoming changed
 * value is only cast and null-checked. The flags passed on come from the stored changedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecomposeLambda implements BinaryFunction {
   public final ColorPalette contentEditor;
   public final OutlineShape scope;
   public final long seed;
   public final Function0 composition;
   public final ComposableLambda fallback;
   public final int changedFlags;

   public RecomposeLambda(Function0 composition, long seed, ColorPalette contentEditor, OutlineShape scope, ComposableLambda fallback, int changedFlags) {
      this.composition = composition;
      this.seed = seed;
      this.contentEditor = contentEditor;
      this.scope = scope;
      this.fallback = fallback;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer context = (Composer) composer;
      ((Integer) changed).getClass();
      // Bit 0 is set before conversion, so stored flags of 6 are passed to updateChangedFlags as
      // 7.
      int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      SurfaceRenderer.draw(this.composition, this.seed, this.contentEditor, this.scope, this.fallback, context, flags);
      return Unit.INSTANCE;
   }
}
