package unnamed;

/**
 * A navigation route argument: its name and what is known of its type.
 */
public final class NamedArgument {
    public final String key;
    public final Spec value;

    public NamedArgument(String key, Object type) {
        this.key = key;
        this.value = new Spec(type);
    }

    /** The argument's type. */
    public static final class Spec {
        public final Object type;

        public Spec(Object type) {
            this.type = type;
        }
    }
}
