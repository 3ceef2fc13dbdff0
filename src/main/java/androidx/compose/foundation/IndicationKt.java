/*
 * Declares the static composition local for indication, seeded with a TaskDispatcher as its
 * default. It also builds indication modifiers from a source and a factory.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import unnamed.MutableInteractionSource;
import unnamed.Modifier;
import unnamed.ProviderFactory;
import unnamed.RootModifier;
import unnamed.TaskDispatcher;

public abstract class IndicationKt {
    public static final ProvidableCompositionLocal LocalIndication;

    static {
        TaskDispatcher factory = new TaskDispatcher(28);
        LocalIndication = CompositionLocalKt.staticCompositionLocalOf(factory);
    }

    public static final Modifier indication(MutableInteractionSource interactionSource, ProviderFactory providerFactory) {
        // A null factory yields the root modifier, so callers can chain the result
        // unconditionally.
        if (providerFactory == null) {
            return RootModifier.INSTANCE;
        }
        return new IndicationModifierElement(interactionSource, providerFactory);
    }
}
