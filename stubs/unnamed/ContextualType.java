package unnamed;

/**
 * Stand-in for the class ProviderSwitch2's case 10 registers a contextual serializer for.
 */
public final class ContextualType {
}
