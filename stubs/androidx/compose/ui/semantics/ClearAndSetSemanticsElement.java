// Stand-in for Compose UI's ClearAndSetSemanticsElement (Modifier.clearAndSetSemantics): drops the children's semantics and sets its own.
package androidx.compose.ui.semantics;

import kotlin.jvm.functions.Function1;
import unnamed.Modifier;

public final class ClearAndSetSemanticsElement implements Modifier.Element {
    public final Function1 properties;

    public ClearAndSetSemanticsElement(Function1 properties) {
        this.properties = properties;
    }
}
