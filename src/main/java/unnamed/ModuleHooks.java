package unnamed;

/** The module's current hook handler. */
public final class ModuleHooks {
    public static volatile Object handler;
}
