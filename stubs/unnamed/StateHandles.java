// Stands in for lifecycle-viewmodel-savedstate's enableSavedStateHandles: the stand-in entries keep no saved-state handles.
package unnamed;

public final class StateHandles {
    private StateHandles() {
    }

    public static void install(BackStackEntry entry) {
    }
}
