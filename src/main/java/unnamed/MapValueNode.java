/*
 * Wraps a Map as a ValueNode in one of two modes. Kind 0 treats map values as string lists. Any
 * other kind treats them as single strings and returns null for keys that are absent. In both
 * modes getValue yields the map's toString, wrapped in a one-element list for kind 0.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class MapValueNode implements ValueNode {
    public final int kind;
    public final Map values;

    public MapValueNode(int i2, Map map) {
        this.kind = i2;
        this.values = map;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                return Arrays.asList(new String[]{this.values.toString()});
            default:
                return this.values.toString();
        }
    }

    @Override
    public final ValueNode resolveKey(String str) {
        switch (this.kind) {
            case 0:
                // Unlike the other mode, an absent key here does not return null; it passes a null
                // list into TextValue.
                return new TextValue((List) this.values.get(str), 0);
            default:
                TextValue textValue;
                Map map = this.values;
                if (map.containsKey(str)) {
                    textValue = new TextValue((String) map.get(str), 3);
                } else {
                    textValue = null;
                }
                return textValue;
        }
    }
}
