package unnamed;

import java.util.ArrayDeque;

// Stand-in for Compose runtime's SlotWriter as change-list steps move it: the open groups, innermost first,
// each marked whether it is a node group (nothing here opens one).
public class TableWriter {
    private final ArrayDeque<Boolean> groups = new ArrayDeque<>();

    public int depth() {
        return groups.size();
    }

    public boolean inNode() {
        return !groups.isEmpty() && groups.peek();
    }

    /** Ends the innermost open group. */
    public void finish() {
        groups.pop();
    }
}
