/*
 * An immutable bundle of an OptionSet with enabled and visible flags, all set at construction.
 */
package unnamed;

public final class RequestOptions {
   public final OptionSet options;
   public final boolean enabled;
   public final boolean visible;


   public RequestOptions(OptionSet options, boolean enabled, boolean visible) {
      this.options = options;
      this.enabled = enabled;
      this.visible = visible;
   }
}
