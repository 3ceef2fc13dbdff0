package unnamed;

/**
 * Implemented by types that expose their lifecycle as an Observer.
 */
public interface LifecycleOwner {
   Observer getLifecycle();
}
