package unnamed;

/**
 * Stand-in for a Compose composition-local default that ProviderSwitch's case 2 creates.
 */
public final class DefaultState {
}
