/*
 * Stores a serializer reference; the shared lazyValue builds one AppConfig on first access and
 * returns it on every later access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

public final class ConfigHolder {
   public final KSerializer ref;

   public static final Lazy lazyValue = LazyKt.lazy(AppConfig::new);

   public ConfigHolder(KSerializer ref) {
      this.ref = ref;
   }
}
