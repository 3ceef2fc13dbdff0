package androidx.compose.ui.focus;

import kotlin.jvm.functions.Function1;

import unnamed.Modifier;

/** Stand-in for the shrunk onFocusChanged facade of Compose UI: the handler is kept as data. */
public abstract class FocusChangedModifierKt {
    public static Modifier onFocusChanged(Modifier modifier, Function1 onFocusChanged) {
        return modifier.then(new FocusChangedElement(onFocusChanged));
    }

    /** The onFocusChanged element. */
    public static final class FocusChangedElement implements Modifier.Element {
        public final Function1 onFocusChanged;

        public FocusChangedElement(Function1 onFocusChanged) {
            this.onFocusChanged = onFocusChanged;
        }

        @Override
        public String toString() {
            return "onFocusChanged";
        }
    }
}
