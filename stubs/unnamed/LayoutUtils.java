// Stand-in for Compose UI's Layout helpers: the line of an offset, upstream (the end of the previous line) when asked.
package unnamed;

import android.text.Layout;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static int getLineForOffset(Layout layout, int offset, boolean upstream) {
        int line = layout.getLineForOffset(offset);
        if (upstream && line > 0 && offset == layout.getLineStart(line)) {
            return line - 1;
        }
        return line;
    }
}
