/*
 * Abstract observer that holds a Lifecycle scope and gets start and end callbacks for a Listener.
 */
package unnamed;

public abstract class Observer {

    public Lifecycle scope;

    public abstract void onEnd(Listener listener);

    public abstract void onStart(Listener listener);
}
