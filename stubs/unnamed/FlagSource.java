package unnamed;

/**
 * Stand-in for the library flag source that ProviderSwitch's case 26 reads.
 */
public final class FlagSource {
}
