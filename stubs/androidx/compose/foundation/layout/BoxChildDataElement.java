package androidx.compose.foundation.layout;

import unnamed.Modifier2;

/**
 * Stand-in for Compose foundation's BoxChildDataElement (align inside a Box).
 */
public final class BoxChildDataElement implements Modifier2.Element {
    public final Object alignment;

    public BoxChildDataElement(Object alignment) {
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        return "align(" + alignment + ")";
    }
}
