package unnamed;

// Stand-in for Compose UI's Fill draw style.
public final class DrawStyles {
    public static final DrawSpec FILL = new DrawSpec() {
    };

    private DrawStyles() {
    }
}
