package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Compose runtime's source-information query: what the slot table records at a
 * group (and slot), read through a SlotReader.
 */
public final class SlotQueries {
    private SlotQueries() {
    }

    public static List collectAt(SlotReader reader, int group, Integer index) {
        List result = new ArrayList();
        result.add(index != null ? reader.slot(group, index) : reader.node(group));
        return result;
    }
}
