package androidx.compose.foundation;

import unnamed.MutableInteractionSource;
import unnamed.Modifier;

/**
 * Stand-in for Compose foundation's HoverableElement.
 */
public final class HoverableElement implements Modifier.Element {
    public final MutableInteractionSource interactionSource;

    public HoverableElement(MutableInteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }
}
