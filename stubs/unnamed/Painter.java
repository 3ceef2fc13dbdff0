package unnamed;

/**
 * Stand-in for Compose UI's Painter: names the drawable resource it would paint.
 */
public final class Painter {
    public final int resourceId;

    public Painter(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        return "painter(0x" + Integer.toHexString(resourceId) + ")";
    }
}
