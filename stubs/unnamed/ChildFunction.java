package unnamed;

import java.util.Collections;

// Stand-in for the blocks of synthetic semantics children: kind 18 sets the role, kind 19 the content description.
public final class ChildFunction implements PropertyBlock {
    public final int kind;
    public final Object value;

    public ChildFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void call(PropertyMap properties) {
        if (kind == 18) {
            properties.set(PropertyKeyTable.scope, value);
        } else {
            properties.set(PropertyKeyTable.descriptions, Collections.singletonList(value));
        }
    }
}
