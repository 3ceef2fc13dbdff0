package unnamed;

// Stand-in for Compose UI's Outline.Generic.
public final class PathOutline extends DrawSpec {
    public final PathWrapper path;

    public PathOutline(PathWrapper path) {
        this.path = path;
    }
}
