/*
 * Clickable node for a two-state switch that reports its isOn value to accessibility as On or Off.
 * Clicks run a lambda built from the listener and the output value given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleSwitchNode extends ClickableNode {
    public boolean isOn;
    public Function1 onToggle;
    public final NodeCallback handler;

    public ToggleSwitchNode(boolean output, MutableInteractionSource interactionSource, boolean isOn, Role clickInteraction, Function1 listener) {
        super(interactionSource, null, isOn, true, null, clickInteraction, new ToggleClickLambda(listener, output, 1));

        this.isOn = output;
        this.onToggle = listener;
        this.handler = new NodeCallback(25, this);
    }

    @Override
    public final void applySemantics(PropertyMap properties) {
        // isOn is read on each call, so a changed isOn shows up the next time semantics are
        // applied.
        ToggleableState state = isOn ? ToggleableState.On :  ToggleableState.Off;

        ObservableListener[] propertyArray = PropertyKeys.PROPERTIES;

        PropertyKey key = PropertyKeyTable.TOGGLEABLE_STATE;
        ObservableListener property = PropertyKeys.PROPERTIES[24];

        properties.set(key, state);
    }
}
