package androidx.compose.ui.input.key;

import kotlin.jvm.functions.Function1;

import unnamed.Modifier;

/** Stand-in for the shrunk onKeyEvent facade of Compose UI: the handler is kept as data. */
public abstract class KeyInputModifierKt {
    public static Modifier onKeyEvent(Modifier modifier, Function1 onKeyEvent) {
        return modifier.then(new KeyInputElement(onKeyEvent));
    }

    /** The onKeyEvent element. */
    public static final class KeyInputElement implements Modifier.Element {
        public final Function1 onKeyEvent;

        public KeyInputElement(Function1 onKeyEvent) {
            this.onKeyEvent = onKeyEvent;
        }

        @Override
        public String toString() {
            return "onKeyEvent";
        }
    }
}
