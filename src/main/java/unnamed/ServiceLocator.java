/*
 * Holds a single k63 instance, created when the class loads.
 */
package unnamed;

public abstract class ServiceLocator {
    public static final k63 instance = new k63();
}
