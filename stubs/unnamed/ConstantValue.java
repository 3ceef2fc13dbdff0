package unnamed;

/**
 * Stand-in for the library constant that ProviderSwitch's case 22 gives.
 */
public final class ConstantValue {
    public static final ConstantValue INSTANCE = new ConstantValue();

    private ConstantValue() {
    }
}
