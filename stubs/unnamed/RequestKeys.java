// Stands in for the image loader's extra keys read by its memory cache and keyers.
package unnamed;

import java.util.Collections;

public final class RequestKeys {
    public static final ExtraKey maxBitmapSize = new ExtraKey(new TargetSize(new PixelDimension(4096), new PixelDimension(4096)));
    public static final ExtraKey addLastModifiedToCacheKey = new ExtraKey(Boolean.TRUE);
    public static final ExtraKey transformations = new ExtraKey(Collections.emptyList());
}
