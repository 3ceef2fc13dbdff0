// Stands in for the image loader's NetworkHeaders: names to values.
package unnamed;

import java.util.List;
import java.util.Map;

public class HeaderValues {
    public final Map<String, List<String>> values;

    public HeaderValues(Map<String, List<String>> values) {
        this.values = values;
    }
}
