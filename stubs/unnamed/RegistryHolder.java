// Stands in for the saveable state registry of one key of a saveable state holder: what it saves now.
package unnamed;

import java.util.Map;

public interface RegistryHolder {
    Map saveState();
}
