package androidx.compose.foundation;

import unnamed.Handle;
import unnamed.Modifier;

/**
 * Stand-in for Compose foundation's HoverableElement.
 */
public final class HoverableElement implements Modifier.Element {
    public final Handle interactionSource;

    public HoverableElement(Handle interactionSource) {
        this.interactionSource = interactionSource;
    }
}
