package androidx.compose.foundation;

import unnamed.Modifier;

/**
 * Stand-in for Compose foundation's FocusableElement.
 */
public final class FocusableElement implements Modifier.Element {
}
