// Stands in for Compose UI's HitTestResult: the nodes a pointer hit, filled by a hit test and cleared after use.
package unnamed;

import java.util.ArrayList;

public class HitTestResult {
    public final ArrayList pending = new ArrayList();

    public void clear() {
        pending.clear();
    }
}
