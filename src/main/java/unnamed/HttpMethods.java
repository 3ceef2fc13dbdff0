/*
 * Shared method specs: the literal GET, one built from RequestDefaults.altMethod, and one built
 * with null.
 */
package unnamed;

public abstract class HttpMethods {
   public static final MethodSpec GET = new MethodSpec("GET");
   public static final MethodSpec ALT_METHOD = new MethodSpec(RequestDefaults.altMethod);
   public static final MethodSpec NONE = new MethodSpec(null);
}
