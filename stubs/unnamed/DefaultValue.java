package unnamed;

/**
 * Stand-in for a Compose composition-local default that ProviderSwitch2's case 3 gives.
 */
public final class DefaultValue implements ThemeExtras {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
