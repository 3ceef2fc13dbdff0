// Stand-in for Compose UI's semantics role setter.
package unnamed;

public final class SemanticsUtil {
    public static void apply(SemanticsReceiver receiver, int role) {
        receiver.set(SemanticsProps.role, new RoleValue(role));
    }
}
