package unnamed;

// Stands in for a Hilt retained scope: the objects kept for one owner.
public final class ScopeHolder {
    public final java.util.HashMap<Object, Object> retained = new java.util.HashMap<>();
}
