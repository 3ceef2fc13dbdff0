/*
 * Lifecycle callbacks with empty default bodies, so implementers override only the events they
 * handle.
 */
package unnamed;

public interface StateListener extends Listener {
    default void onStopped(LifecycleOwner owner) {}
    default void onPaused(LifecycleOwner owner) {}
    default void onStarted(LifecycleOwner owner) {}
    default void onResumed(LifecycleOwner owner) {}
}
