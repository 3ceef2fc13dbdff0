package unnamed;

// Stand-in for the shared component that ValueKind.sharedComponent may hold; only its type is used.
public interface ComponentHandle {
}
