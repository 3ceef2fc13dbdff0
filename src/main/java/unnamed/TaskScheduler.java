package unnamed;

/**
 * Navigation options that clear the back stack: pop up to the graph root, inclusive.
 */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static void schedule(NavOptionsBuilder options) {
        options.popUpTo(0);
        options.inclusive = true;
    }
}
