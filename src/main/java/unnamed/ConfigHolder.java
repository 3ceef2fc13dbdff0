package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigHolder {
   /**
    * Holds a single class reference and has no other state.
    */
   public final KSerializer ref;

   public ConfigHolder(KSerializer ref) {
      this.ref = ref;
   }
}
