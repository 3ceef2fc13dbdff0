package unnamed;

import java.util.List;

// Stand-in for Compose foundation's text context-menu data: its items in order.
public final class ClassificationResult {
    public final List items;

    public ClassificationResult(List items) {
        this.items = items;
    }
}
