package unnamed;

// Stands in for Compose's SynchronizedObject: a plain monitor object.
public final class SharedLock {
}
