package unnamed;

/**
 * Stand-in for the library store that ProviderSwitch's case 4 reads.
 */
public final class ValueStore {
}
