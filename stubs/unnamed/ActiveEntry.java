// Stands in for an entry that a Compose registry (ActiveEntryRegistry) holds while its effect is active.
package unnamed;

public class ActiveEntry {
}
