package unnamed;

/**
 * A leaf value node: a text, or (kind 0) the list of a header's values.
 */
public final class TextValue implements ValueNode {
    public final Object value;
    public final int kind;

    public TextValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public ValueNode resolveKey(String key) {
        return null;
    }
}
