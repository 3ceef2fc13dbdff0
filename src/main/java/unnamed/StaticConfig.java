package unnamed;

public final class StaticConfig {
    public static int value;
}
