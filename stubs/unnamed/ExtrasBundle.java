package unnamed;

import java.util.Map;

/**
 * Stand-in for the image loader's extras: a map from ExtraKey to value.
 */
public final class ExtrasBundle {
    public final Map map;

    public ExtrasBundle(Map map) {
        this.map = map;
    }
}
