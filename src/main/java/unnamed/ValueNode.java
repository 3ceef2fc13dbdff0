package unnamed;

/**
 * A node of a parsed response (headers, JSON or XML body) that can be walked by key.
 */
public interface ValueNode {
    Object getValue();

    /**
     * The child under the key, or null.
     */
    ValueNode resolveKey(String key);
}
