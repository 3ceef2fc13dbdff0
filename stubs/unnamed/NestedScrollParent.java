// Stand-in for androidx.core's NestedScrollingParent2 (unserved); callers only name the type.
package unnamed;

public interface NestedScrollParent {
}
