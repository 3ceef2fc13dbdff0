/*
 * Exposes one three-argument function as a static constant, assigned once at class load after
 * JsonHelper.checkArity is called with 3 and it.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class ConfigHolder3 {
   public static final Function3 defaultConfig;

   static {
      DefaultConfigLambda lambda = DefaultConfigLambda.INSTANCE;
      JsonHelper.checkArity(3, lambda);
      defaultConfig = lambda;
   }
}
