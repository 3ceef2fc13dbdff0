// Stands in for a library group of related events; compared by identity.
package unnamed;

public class EventGroup {
}
