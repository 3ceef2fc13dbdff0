// Stands in for a library holder of an action run on demand.
package unnamed;

public class ActionHolder {
    public final Runnable action;

    public ActionHolder(Runnable action) {
        this.action = action;
    }
}
