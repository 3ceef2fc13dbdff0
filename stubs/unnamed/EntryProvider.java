package unnamed;

// Stands in for a Hilt entry point interface.
public interface EntryProvider {
}
