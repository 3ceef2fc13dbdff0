package unnamed;

import com.google.gson.Gson;

/**
 * Static members that callers reach through Gson's name: a shared plain converter and the
 * finite-number check.
 */
public final class JsonContext {
    public static final Gson parser = new Gson();

    private JsonContext() {
    }

    public static void requireFinite(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification. To override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }
}
