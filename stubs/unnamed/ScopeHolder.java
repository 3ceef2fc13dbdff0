package unnamed;

// Stands in for a Hilt retained scope; nothing is kept in it here.
public final class ScopeHolder {
}
