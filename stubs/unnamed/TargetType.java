package unnamed;

/**
 * Stand-in for the class ProviderSwitch2's case 23 pairs each lazy serializer with.
 */
public final class TargetType {
}
