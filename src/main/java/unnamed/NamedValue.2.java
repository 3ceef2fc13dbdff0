package unnamed;

public final class NamedValue extends BaseValue {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns only the value and leaves out the name.
     */
    @Override
    public final String toString() {
        return value;
    }
}
