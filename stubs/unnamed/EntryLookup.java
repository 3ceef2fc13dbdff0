package unnamed;

/**
 * Stand-in for Hilt's EntryPoints.get: the component behind a component owner (a Supplier such as
 * a component holder, or the component itself), seen as the given entry point.
 */
public final class EntryLookup {
    private EntryLookup() {
    }

    public static Object get(Class entryPoint, Object owner) {
        Object component = owner instanceof Supplier ? ((Supplier) owner).get() : owner;
        return entryPoint.cast(component);
    }
}
