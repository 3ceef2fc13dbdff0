// Stands in for the image loader's extras getters: the value set for a key, or the key's default.
package unnamed;

public final class ExtrasLookup {
    public static Object getExtra(ImageLoadRequest request, ExtraKey key) {
        return request.extraValues.containsKey(key) ? request.extraValues.get(key) : key.defaultValue;
    }

    public static Object getOption(ImageOptions options, ExtraKey key) {
        return options.extraValues.containsKey(key) ? options.extraValues.get(key) : key.defaultValue;
    }
}
