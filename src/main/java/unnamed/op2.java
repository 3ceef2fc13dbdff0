package unnamed;

/**
 * Link client of the oversea build; one shared instance.
 */
public final class op2 {
    private static final op2 INSTANCE = new op2();

    private op2() {
    }

    public static op2 instance() {
        return INSTANCE;
    }
}
