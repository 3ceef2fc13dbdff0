package unnamed;

import androidx.collection.MutableScatterMap;

// Stand-in for Compose UI's SemanticsConfiguration: semantics values by key and the merge flags.
public class PropertyMap {
    public final MutableScatterMap values = new MutableScatterMap(6);
    public boolean isMergingDescendants;
    public boolean isClearingSemantics;

    public Object get(PropertyKey key) {
        return values.get(key);
    }

    public void set(PropertyKey key, Object value) {
        values.set(key, value);
    }

    public void copyFrom(PropertyMap other) {
        values.putAll(other.values);
        isMergingDescendants = other.isMergingDescendants;
        isClearingSemantics = other.isClearingSemantics;
    }

    /** Takes each value of child that this map lacks. */
    public void merge(PropertyMap child) {
        for (Object entry : child.values.asMap().entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            if (!values.containsKey(e.getKey())) {
                values.set(e.getKey(), e.getValue());
            }
        }
    }

    public PropertyMap copy() {
        PropertyMap copy = new PropertyMap();
        copy.copyFrom(this);
        return copy;
    }
}
