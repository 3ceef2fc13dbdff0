package unnamed;

// Stand-in for Compose UI's PointerInputChange.positionChange helpers.
public final class PointerChanges {
    private PointerChanges() {
    }

    /** position minus previous position; a consumed change moves nothing unless ignoreConsumed. */
    public static long positionChange(PointerInputChange change, boolean ignoreConsumed) {
        if (change.consumed && !ignoreConsumed) {
            return 0L;
        }
        return Velocity.minus(change.position, change.previousPosition);
    }
}
