package unnamed;

/**
 * The login SDK's dynamic-server facade, one per process, made on first use.
 */
public final class DymicServerFacade {
    public static volatile DymicServerFacade instance;
}
