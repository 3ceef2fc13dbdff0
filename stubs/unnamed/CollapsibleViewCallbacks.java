// Stands in for appcompat's CollapsibleActionView: a view told when its action view expands or collapses.
package unnamed;

public interface CollapsibleViewCallbacks {
}
