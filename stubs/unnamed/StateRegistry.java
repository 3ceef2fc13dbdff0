// Stands in for Compose runtime's SaveableStateRegistry: what it saves now.
package unnamed;

import java.util.Map;

public interface StateRegistry {
    Map performSave();
}
