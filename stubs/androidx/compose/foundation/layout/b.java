package androidx.compose.foundation.layout;

import unnamed.Modifier;

/**
 * Stand-in for the shrunk padding facade of Compose foundation. The int arguments are
 * default-argument masks: a set bit leaves that side at 0.
 */
public abstract class b {
    public static Modifier c(Modifier modifier, float all) {
        return modifier.then(new PaddingElement(all, all, all, all));
    }

    public static Modifier d(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingElement(horizontal, vertical, horizontal, vertical));
    }

    public static Modifier e(Modifier modifier, float horizontal, float vertical, int mask) {
        return d(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    public static Modifier f(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new PaddingElement(start, top, end, bottom));
    }

    public static Modifier g(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return f(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end,
                (mask & 8) != 0 ? 0f : bottom);
    }
}
