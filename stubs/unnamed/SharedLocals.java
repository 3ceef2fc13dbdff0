// Stand-in for a Compose library's shared composition-local holder (unserved).
package unnamed;

public final class SharedLocals {
    public static final StateHandle state = new StateHandle();
}
