package unnamed;

import java.util.ArrayList;

// Stands in for androidx.core's AccessibilityNodeInfoCompat: the actions offered on a node.
public final class NodeInfo {
    public final ArrayList<ActionInfo> actions = new ArrayList<>();

    public void addAction(ActionInfo action) {
        actions.add(action);
    }
}
