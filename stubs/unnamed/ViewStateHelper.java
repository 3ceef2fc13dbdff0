// Stands in for a view library helper that is released once its view is done with it.
package unnamed;

public class ViewStateHelper {
    public Runnable onRelease;

    /** Runs and drops the release action. */
    public static void release(ViewStateHelper helper) {
        Runnable action = helper.onRelease;
        helper.onRelease = null;
        if (action != null) {
            action.run();
        }
    }
}
