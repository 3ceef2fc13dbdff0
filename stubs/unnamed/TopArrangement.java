package unnamed;

// Stands in for Compose foundation's Arrangement.Top.
public final class TopArrangement extends Arrangements {
    public TopArrangement() {
        super("Top");
    }
}
