package unnamed;

/**
 * Stand-in for an entry of the registry ProviderSwitch2's case 23 reads.
 */
public final class EntryType {
}
