package unnamed;

/**
 * Options for JsonSerializer; the default writes compact JSON.
 */
public final class JsonOptions {
    public static final JsonOptions OPTIONS = new JsonOptions();

    private JsonOptions() {
    }
}
