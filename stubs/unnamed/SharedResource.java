package unnamed;

/**
 * Stand-in for the library resource that ProviderSwitch's cases 6 and 21 read.
 */
public final class SharedResource {
}
