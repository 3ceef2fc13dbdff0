/*
 * Static helpers that build Compose modifier elements for background, click, combined click,
 * focus, hover and scrolling, and most of them return the receiver chained with the new element
 * through then. clickable picks one of four shapes, depending on the kind of indication factory
 * and whether an interaction source is given. When neither a node factory nor a source is present,
 * it defers to a composed factory that remembers its own source per composition. The
 * clickableDefault overloads decode a bit mask of defaulted arguments before building the same
 * elements.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import unnamed.AxisModifiers;
import unnamed.CancelUtil;
import unnamed.ModifierMaterializer;
import unnamed.FlingBehavior;
import unnamed.MutableInteractionSource;
import unnamed.KeyCode;
import unnamed.Modifier;
import unnamed.NodeProviderFactory;
import unnamed.Orientation;
import unnamed.ProviderFactory;
import unnamed.Role;
import unnamed.RootModifier;
import unnamed.ScrollConfig;
import unnamed.ScrollableKt;
import unnamed.ScrollableState;
import kotlin.jvm.functions.Function0;

public abstract class FoundationModifiers {
    public static final Modifier background(Modifier modifier, long color, Object shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }

    /**
     * Builds the click modifier from the interaction source and factory given, then chains it
     * after the receiver.
     */
    public static final Modifier clickable(Modifier modifier, MutableInteractionSource interactionSource, ProviderFactory providerFactory, boolean enabled, Role role, Function0 onClick) {
        Modifier clickable;
        // A node-based factory goes straight into the element; any other non-null factory is applied separately.
        if (providerFactory instanceof NodeProviderFactory) {
            // A node-based factory is handed to the element itself, so no separate indication
            // modifier is chained in front of it.
            clickable = new ClickableElement(interactionSource, providerFactory, false, enabled, null, role, onClick);
        } else if (providerFactory == null) {
            clickable = new ClickableElement(interactionSource, null, false, enabled, null, role, onClick);
        } else if (interactionSource != null) {
            // With a plain factory and a caller-supplied source, the indication and the click
            // element share that one source, and the indication comes first in the chain.
            clickable = IndicationKt.indication(interactionSource, providerFactory).then(new ClickableElement(interactionSource, null, false, enabled, null, role, onClick));
        } else {
            // With no source to share, the composed factory creates and remembers one during
            // composition, so each call site gets its own source.
            ComposedClickableFactory factory = new ComposedClickableFactory(providerFactory, enabled, role, onClick);
            clickable = ModifierMaterializer.composed(RootModifier.INSTANCE, factory);
        }
        return modifier.then(clickable);
    }

    public static Modifier clickableDefault(Modifier modifier, MutableInteractionSource interactionSource, NodeProviderFactory providerFactory, boolean enabled, Role role, Function0 onClick, int mask) {
        // When bit 4 of mask is set, enabled is replaced by true, and when bit 16 is set, role
        // becomes null; for mask 20 both apply, whatever values were passed.
        return clickable(modifier, interactionSource, providerFactory, (mask & 4) != 0 ? true : enabled, (mask & 16) != 0 ? null : role, onClick);
    }

    public static Modifier clickableDefault(Modifier modifier, boolean enabled, String label, Function0 onClick, int mask) {
        // The element gets no interaction source and no indication factory, and its third flag is
        // true; bit 1 forces enabled to true and bit 2 replaces label with null.
        return modifier.then(new ClickableElement(null, null, true, (mask & 1) != 0 ? true : enabled, (mask & 2) != 0 ? null : label, null, onClick));
    }

    public static final Modifier combinedClickable(Modifier modifier, MutableInteractionSource interactionSource, Function0 onClick) {
        return modifier.then(new CombinedClickableElement(onClick, null, null, interactionSource, false));
    }

    /**
     * Takes no receiver: the caller must chain the returned element onto its own modifier. The
     * last flag is true here but false in combinedClickable.
     */
    public static Modifier combinedClickableElement(Function0 onLongClick, Function0 onDoubleClick, Function0 onClick) {
        return new CombinedClickableElement(onClick, onLongClick, onDoubleClick, null, true);
    }

    public static final Modifier focusable(Modifier modifier, boolean enabled) {
        Modifier focusModifier;
        RootModifier rootModifier = RootModifier.INSTANCE;
        // When disabled, the root modifier is chained instead of a focus element, so no focus
        // behaviour is added.
        if (enabled) {
            focusModifier = new FocusableElement();
        } else {
            focusModifier = rootModifier;
        }
        return modifier.then(focusModifier);
    }

    public static Modifier hoverable(Modifier modifier, MutableInteractionSource interactionSource) {
        return modifier.then(new HoverableElement(interactionSource));
    }

    public static final boolean isEnter(KeyEvent keyEvent) {
        long x = CancelUtil.getKey(keyEvent);
        int stability = KeyCode.STABILITY;
        // Center, enter, numeric-keypad enter and space all count as activation keys.
        return KeyCode.matches(x, KeyCode.CENTER) || KeyCode.matches(x, KeyCode.ENTER) || KeyCode.matches(x, KeyCode.NUMPAD_ENTER) || KeyCode.matches(x, KeyCode.SPACEBAR);
    }

    public static Modifier scrollingContainer(Modifier modifier, ScrollableState scrollableState, Orientation orientation, boolean enabled, FlingBehavior flingBehavior, MutableInteractionSource interactionSource, boolean reverseScrolling, ScrollConfig scrollConfig) {
        Modifier axisModifier;
        Modifier e;
        // Any orientation other than Vertical takes the horizontal axis.
        if (orientation == Orientation.Vertical) {
            axisModifier = ScrollableKt.scroll(RootModifier.INSTANCE, AxisModifiers.vertical);
        } else {
            axisModifier = ScrollableKt.scroll(RootModifier.INSTANCE, AxisModifiers.horizontal);
        }
        e = modifier.then(axisModifier);
        // The axis scroll modifier is chained before the scrolling container element, so it sits
        // earlier in the chain.
        return e.then(new ScrollingContainerElement(scrollConfig, flingBehavior, interactionSource, orientation, scrollableState, enabled, reverseScrolling));
    }
}
