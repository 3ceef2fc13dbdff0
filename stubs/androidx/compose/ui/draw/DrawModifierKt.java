package androidx.compose.ui.draw;

import kotlin.jvm.functions.Function1;

import unnamed.Modifier;

/**
 * Stand-in for the shrunk drawBehind facade of Compose UI: the draw block is kept as data and
 * never run (nothing is drawn).
 */
public abstract class DrawModifierKt {
    public static Modifier drawBehind(Modifier modifier, Function1 onDraw) {
        return modifier.then(new DrawBehindElement(onDraw));
    }

    /** The drawBehind element. */
    public static final class DrawBehindElement implements Modifier.Element {
        public final Function1 onDraw;

        public DrawBehindElement(Function1 onDraw) {
            this.onDraw = onDraw;
        }

        @Override
        public String toString() {
            return "drawBehind";
        }
    }
}
