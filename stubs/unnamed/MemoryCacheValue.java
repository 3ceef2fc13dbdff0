// Stands in for the image loader's MemoryCache.Value: an image and its extras.
package unnamed;

import java.util.Map;

public class MemoryCacheValue {
    public final Renderable image;
    public final Map extras;

    public MemoryCacheValue(Renderable image, Map extras) {
        this.image = image;
        this.extras = extras;
    }
}
