// Stand-in for Compose UI's SemanticsProperties keys.
package unnamed;

public final class SemanticsProps {
    public static final PropertyKey role = new PropertyKey("Role");
}
