package unnamed;

// Stands in for Compose foundation's context-menu position: where the menu opens, packed as an offset.
public final class Positioner {
    public final long position;

    public Positioner(long position) {
        this.position = position;
    }
}
