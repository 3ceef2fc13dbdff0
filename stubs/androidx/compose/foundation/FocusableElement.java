package androidx.compose.foundation;

import unnamed.Modifier2;

/**
 * Stand-in for Compose foundation's FocusableElement.
 */
public final class FocusableElement implements Modifier2.Element {
}
