// Stands in for a Compose UI modifier node interface with no members of its own.
package unnamed;

public interface NodeElement {
}
