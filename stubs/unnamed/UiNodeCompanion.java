package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's ComposeUiNode.Companion: the node constructor and the setters a
 * compiled layout applies to its node.
 */
public final class UiNodeCompanion {
    public static final Function0 constructor = UiNode::new;

    public static final Function2 setMeasurePolicy = (node, value) -> {
        ((UiNode) node).measurePolicy = value;
        return Unit.INSTANCE;
    };

    public static final Function2 setLocalMap = (node, value) -> {
        ((UiNode) node).locals = (CompositionLocalMap) value;
        return Unit.INSTANCE;
    };

    public static final Function2 setKeyHash = (node, value) -> {
        ((UiNode) node).keyHash = (Integer) value;
        return Unit.INSTANCE;
    };

    public static final Function2 setModifier = (node, value) -> {
        ((UiNode) node).modifier = (Modifier) value;
        return Unit.INSTANCE;
    };

    public static final Function2 setText = (node, value) -> {
        ((UiNode) node).text = (String) value;
        return Unit.INSTANCE;
    };

    /** Emits one leaf node, as an inline Layout with no children does; text is null except for text nodes. */
    public static void emitLeaf(Composer composer, Object measurePolicy, Modifier modifier, String text) {
        startNode(composer, measurePolicy, modifier, text);
        composer.endNode();
    }

    /** Starts a node as an inline Layout does; the caller emits its children, then calls composer.endNode(). */
    public static void startNode(Composer composer, Object measurePolicy, Modifier modifier, String text) {
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, setMeasurePolicy, measurePolicy);
        Updater.set(composer, setLocalMap, locals);
        Updater.set(composer, setKeyHash, keyHash);
        Updater.set(composer, setModifier, materialized);
        Updater.set(composer, setText, text);
    }
}
