package unnamed;

/**
 * Stand-in for the service type of the (empty) list that ProviderSwitch's case 8 gives.
 */
public final class ExtensionProvider {
}
