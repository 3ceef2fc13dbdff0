package androidx.compose.foundation;

import unnamed.MutableInteractionSource;
import unnamed.Modifier;
import unnamed.ProviderFactory;

/**
 * Stand-in for Compose foundation's IndicationModifierElement (press feedback; nothing is drawn).
 */
public final class IndicationModifierElement implements Modifier.Element {
    public final MutableInteractionSource interactionSource;
    public final ProviderFactory indication;

    public IndicationModifierElement(MutableInteractionSource interactionSource, ProviderFactory indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }
}
