package unnamed;

/**
 * Stand-in for kotlinx-serialization's EnumSerializer, for what SwitchTask's case 17 reads: the
 * enum's constants in declaration order.
 */
public final class EnumSource {
    public final Enum[] values;

    public EnumSource(Enum[] values) {
        this.values = values;
    }
}
