package unnamed;

public final class PathEntry {
}
