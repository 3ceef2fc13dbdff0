// Stands in for the Compose foundation item that a FlowCollectorContinuation keeps while suspended.
package unnamed;

public final class PendingItem {
}
