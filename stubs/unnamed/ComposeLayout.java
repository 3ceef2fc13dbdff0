// Stands in for a library's line overlay: its lines and how many of them are kept.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComposeLayout {
    public int maxLines = -1;
    public List lines = new ArrayList();

    public int lineEnd(List lines, int maxLines) {
        return Math.min(lines.size(), maxLines);
    }
}
