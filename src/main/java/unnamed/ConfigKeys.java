package unnamed;

public abstract class ConfigKeys {
    public static final JsonNameOptions keys = JsonNameOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
