package unnamed;

// Stands in for Hilt's EntryPoints: the host's component seen as an entry point.
public final class ComposeEntries {
    private ComposeEntries() {
    }

    public static Object lookup(Class entryPoint, ComponentHost host) {
        return entryPoint.cast(host.generatedComponent());
    }
}
