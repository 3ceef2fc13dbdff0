/*
 * Kotlin function reference whose invoke returns the current wall-clock time in epoch
 * milliseconds, boxed as a Long. WALL_NOW is a shared instance described to reflection as wallNow
 * with no parameters, returning long.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WallNowFunction extends FunctionReferenceImpl implements Function0 {
   public static final WallNowFunction WALL_NOW = new WallNowFunction(0, ClassMapper.class, "wallNow", "wallNow()J", 1);

   public WallNowFunction(int arity, Class owner, String name, String descriptor, int flags) {
      super(arity, owner, name, descriptor, flags);
   }

   @Override
   public final Object invoke() {
      return System.currentTimeMillis();
   }
}
