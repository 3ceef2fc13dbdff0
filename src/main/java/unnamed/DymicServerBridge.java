package unnamed;

/**
 * Hands the login SDK's dynamic-server events to the shared DymicServerFacade.
 */
public final class DymicServerBridge {
}
