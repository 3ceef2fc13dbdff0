package unnamed;

/**
 * Reads one value from the given ProviderHolder and returns it.
 */
public interface JsonValueReader {
	Object read(ProviderHolder sseProvider);
}
