package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function1;

import unnamed.Modifier;

/** Stand-in for material3's ParentSemanticsNodeElement: semantics that a node adds for its parent. */
public final class ParentSemanticsNodeElement implements Modifier.Element {
    public final Function1 properties;

    public ParentSemanticsNodeElement(Function1 properties) {
        this.properties = properties;
    }

    @Override
    public String toString() {
        return "parentSemantics";
    }
}
