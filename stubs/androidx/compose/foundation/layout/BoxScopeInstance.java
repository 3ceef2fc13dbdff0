package androidx.compose.foundation.layout;

import unnamed.Modifier2;

/**
 * Stand-in for the shrunk BoxScope facade of Compose foundation: align.
 */
public abstract class BoxScopeInstance {
    public static Modifier2 align(Modifier2 modifier, Object alignment) {
        return modifier.then(new BoxChildDataElement(alignment));
    }
}
