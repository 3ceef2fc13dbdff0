package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import unnamed.MutableInteractionSource;
import unnamed.Modifier;
import unnamed.ProviderFactory;
import unnamed.Role;
import kotlin.jvm.functions.Function0;
import unnamed.ThreeArgFunction;

/**
 * Modifier factory for composed: it remembers one MutableInteractionSource per composition and shares it between the
 * indication and the click element.
 */
public final class ComposedClickableFactory implements ThreeArgFunction {
    public final ProviderFactory providerFactory;
    public final boolean enabled;
    public final Role role;
    public final Function0 onClick;

    public ComposedClickableFactory(ProviderFactory providerFactory, boolean enabled, Role role, Function0 onClick) {
        this.providerFactory = providerFactory;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifier, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The group key must stay the same across recompositions so the remembered MutableInteractionSource is found
        // again. Every startGroup needs the matching endGroup below.
        composer.startReplaceGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // Creates the MutableInteractionSource only on the first composition. Later calls reuse the stored one.
        if (remembered == Composer.Companion.getEmpty()) {
            MutableInteractionSource interactionSource = new MutableInteractionSource();
            composer.updateRememberedValue(interactionSource);
            remembered = interactionSource;
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        Modifier indication = IndicationKt.indication(interactionSource, this.providerFactory);
        Role role = this.role;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        Modifier result = indication.then(new ClickableElement(interactionSource, null, false, enabled, null, role, onClick));
        composer.endReplaceGroup();
        return result;
    }
}
