// Stands in for a library's line collection helper: the overlay's first lines up to end.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LineCollections {
    public static List collectLines(ComposeLayout layout, Integer index, int maxLines, int end) {
        return new ArrayList(layout.lines.subList(0, end));
    }
}
