/*
 * Collects composable content in order and renders all of it in one restartable group, passing the
 * shared scope to each item.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class ComposeContent {
   public final ContentList contents = new ContentList();

   public static void addContent(ComposeContent content, BinaryFunction body, ComposableLambda extra, Function0 action, int defaultsMask) {
      ComposableLambda value;
      // Bit 8 of defaultsMask marks extra as not supplied, so null is stored. Each call appends,
      // so the same body added twice renders twice.
      if ((defaultsMask & 8) != 0) {
         value = null;
      } else {
         value = extra;
      }

      ContentList contents = content.contents;
      contents.add(new ComposableLambdaImpl(424163756, true, new ContentWrapper(body, value, action)));
   }

   public final void render(Scope scope, Composer composer, int changed) {
      composer.startRestartGroup(1320309496);
      // Example: with scope and this unchanged and changed 0, dirty is 18, and 18 & 19 = 18, so
      // the body may be skipped; a changed scope gives 20, which runs.
      int dirty = (composer.changed(scope) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
      int index = 0;
      // Contents render in insertion order. If composer.N declines, composer.skipToGroupEnd() is called instead
      // and nothing renders.
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         ContentList contents = this.contents;
         int size = contents.size();
         for (; index < size; index++) {
            ((ThreeArgFunction)contents.get(index)).b(scope, composer, dirty & 14);
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope update = composer.endRestartGroup();
      if (update != null) {
         update.updateScope(new RecomposeCallback(changed, 9, this, scope));
      }
   }
}
