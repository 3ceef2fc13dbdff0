package unnamed;

/**
 * Stand-in for Compose foundation's Indication (visual press feedback; nothing is drawn).
 */
public interface ProviderFactory {
}
