package unnamed;

public final class PackedValues {
    public static final int marker = 0;
}
