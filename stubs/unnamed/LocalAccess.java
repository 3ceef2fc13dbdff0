// Stand-in for Compose UI's CompositionLocalConsumerModifierNode.currentValueOf.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

public final class LocalAccess {
    public static Object currentValueOf(LocalConsumer node, CompositionLocal local) {
        return NodeUtils.currentValueOf(node, local);
    }
}
