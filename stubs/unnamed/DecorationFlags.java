// Stands in for Compose UI's TextDecoration: its mask of lines.
package unnamed;

public final class DecorationFlags {
    public final int mask;

    public DecorationFlags(int mask) {
        this.mask = mask;
    }
}
