package unnamed;

/**
 * The lock of a class's shared instance: the class object itself.
 */
public final class SyncUtils {
    private SyncUtils() {
    }

    public static Object classLock(Class type) {
        return type;
    }
}
