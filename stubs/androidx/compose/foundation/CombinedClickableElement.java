package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import unnamed.MutableInteractionSource;
import unnamed.Modifier;
import unnamed.UiNode;

/**
 * Stand-in for Compose foundation's CombinedClickableElement (click, long click, double click).
 */
public final class CombinedClickableElement implements Modifier.Element, UiNode.ClickElement {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDoubleClick;
    public final MutableInteractionSource interactionSource;
    public final boolean useLocalIndication;

    public CombinedClickableElement(Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, MutableInteractionSource interactionSource,
            boolean useLocalIndication) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDoubleClick = onDoubleClick;
        this.interactionSource = interactionSource;
        this.useLocalIndication = useLocalIndication;
    }

    @Override
    public Function0 getOnClick() {
        return onClick;
    }

    @Override
    public String toString() {
        return "combinedClickable";
    }
}
