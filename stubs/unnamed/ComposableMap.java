// Stands in for the map of composable slots a lazy layout keeps by key.
package unnamed;

import java.util.HashMap;

public class ComposableMap extends HashMap {
}
