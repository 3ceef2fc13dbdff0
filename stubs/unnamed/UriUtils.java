// Stands in for the image loader's Uri helpers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UriUtils {
    public static List<String> pathSegments(ParsedUri uri) {
        List<String> segments = new ArrayList<>();
        if (uri.path != null) {
            for (String part : uri.path.split("/")) {
                if (!part.isEmpty()) {
                    segments.add(part);
                }
            }
        }
        return segments;
    }

    // The local file path of a file (or scheme-less) uri.
    public static String filePath(ParsedUri uri) {
        if (uri.scheme != null && !uri.scheme.equals("file")) {
            return null;
        }
        return uri.path;
    }
}
