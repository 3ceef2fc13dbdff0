package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's layout node: one node of the tree a composition builds. It keeps
 * what a screen shows (its text, its modifier chain with click handlers, its layout kind) so a
 * run can read the screen and click it. Nothing is measured or drawn.
 */
public final class UiNode {
    public static final UiNodeCompanion companion = new UiNodeCompanion();

    /** A modifier element that reacts to a click. */
    public interface ClickElement {
        Function0 getOnClick();
    }

    public final List<UiNode> children = new ArrayList<>();
    public UiNode parent;
    public Object measurePolicy;
    public Modifier modifier = RootModifier.INSTANCE;
    public CompositionLocalMap locals;
    public int keyHash;
    public String text;
    /** The Android view an AndroidView node holds; null for other nodes. */
    public Object view;

    /** The first Android view of the given class held at or below this node; null if none. */
    public <T> T findView(Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (UiNode child : children) {
            T found = child.findView(type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public boolean isAttached() {
        return parent != null;
    }

    /** The texts of this node and all below it, in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collectTexts(out);
        return out;
    }

    private void collectTexts(List<String> out) {
        if (text != null) {
            out.add(text);
        }
        for (UiNode child : children) {
            child.collectTexts(out);
        }
    }

    /** The first node, this one or below, whose own text equals the given one; null if none. */
    public UiNode findByText(String wanted) {
        if (wanted.equals(text)) {
            return this;
        }
        for (UiNode child : children) {
            UiNode found = child.findByText(wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The click handler of this node or the nearest ancestor that has one; null if none. */
    public Function0 clickHandler() {
        for (UiNode node = this; node != null; node = node.parent) {
            Object found = node.modifier.foldIn((Function2) (acc, element) -> acc != null ? acc
                    : element instanceof ClickElement ? ((ClickElement) element).getOnClick() : null, null);
            if (found != null) {
                return (Function0) found;
            }
        }
        return null;
    }

    /** Clicks the node showing the given text. Returns false when no node shows it or none handles clicks. */
    public boolean click(String wanted) {
        UiNode node = findByText(wanted);
        Function0 onClick = node == null ? null : node.clickHandler();
        if (onClick == null) {
            return false;
        }
        onClick.invoke();
        return true;
    }

    /** Types into the first text input at or below this node; false when there is none. */
    public boolean input(String value) {
        Object found = modifier.foldIn((Function2) (acc, element) -> acc != null ? acc
                : element instanceof TextFields.TextInputElement ? ((TextFields.TextInputElement) element).onValueChange : null, null);
        if (found != null) {
            ((kotlin.jvm.functions.Function1) found).invoke(value);
            return true;
        }
        for (UiNode child : children) {
            if (child.input(value)) {
                return true;
            }
        }
        return false;
    }

    /** The tree as indented lines: layout kind, text and modifier of each node. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        dump(out, 0);
        return out.toString();
    }

    private void dump(StringBuilder out, int depth) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(measurePolicy != null ? measurePolicy : "Node");
        if (text != null) {
            out.append(" \"").append(text).append('"');
        }
        if (modifier != RootModifier.INSTANCE) {
            out.append(' ').append(modifier);
        }
        out.append('\n');
        for (UiNode child : children) {
            child.dump(out, depth + 1);
        }
    }
}
