// Stands in for the image loader's ImageRequest as its memory cache reads it: the memory cache policy,
// the size precision, the memory cache key extras, and the request's extra values.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ImageLoadRequest {
    public CachePolicy options = CachePolicy.ENABLED;
    public SizePrecision precision = SizePrecision.EXACT;
    public Map<String, String> extras = new HashMap<>();
    public final Map<ExtraKey, Object> extraValues = new HashMap<>();
}
