package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import unnamed.MutableInteractionSource;
import unnamed.Modifier;
import unnamed.ProviderFactory;
import unnamed.Role;
import unnamed.UiNode;

/**
 * Stand-in for Compose foundation's ClickableElement: keeps the click handler so a run can
 * click the node; disabled elements ignore clicks.
 */
public final class ClickableElement implements Modifier.Element, UiNode.ClickElement {
    public final MutableInteractionSource interactionSource;
    public final ProviderFactory indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final String onClickLabel;
    public final Role role;
    public final Function0 onClick;

    public ClickableElement(MutableInteractionSource interactionSource, ProviderFactory indication, boolean useLocalIndication, boolean enabled,
            String onClickLabel, Role role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public Function0 getOnClick() {
        return enabled ? onClick : null;
    }

    @Override
    public String toString() {
        return enabled ? "clickable" : "clickable(disabled)";
    }
}
