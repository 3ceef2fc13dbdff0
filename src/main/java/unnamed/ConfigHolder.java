package unnamed;

public final class ConfigHolder {
   /**
    * Holds a single class reference and has no other state.
    */
   public final ClassRef ref;

   public ConfigHolder(ClassRef ref) {
      this.ref = ref;
   }
}
