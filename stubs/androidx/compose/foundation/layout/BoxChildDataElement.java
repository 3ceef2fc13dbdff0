package androidx.compose.foundation.layout;

import unnamed.Modifier;

/**
 * Stand-in for Compose foundation's BoxChildDataElement (align inside a Box).
 */
public final class BoxChildDataElement implements Modifier.Element {
    public final Object alignment;

    public BoxChildDataElement(Object alignment) {
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        return "align(" + alignment + ")";
    }
}
