package androidx.compose.foundation.layout;

import unnamed.Modifier;

/**
 * Stand-in for the shrunk BoxScope facade of Compose foundation: align.
 */
public abstract class BoxScopeInstance {
    public static Modifier align(Modifier modifier, Object alignment) {
        return modifier.then(new BoxChildDataElement(alignment));
    }
}
