// Stand-in for a Compose library's state holder type (unserved); callers only name the type.
package unnamed;

public final class StateHandle {
}
