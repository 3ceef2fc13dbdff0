package unnamed;

/**
 * Stand-in for the library default that ProviderSwitch2's case 19 creates.
 */
public final class DefaultEntry {
}
