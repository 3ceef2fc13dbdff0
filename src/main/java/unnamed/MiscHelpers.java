package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** A scrollable-node test for semantics, and a coroutine created without starting it. */
public final class MiscHelpers {
    public static final PropertyKey horizontalScroll = new PropertyKey("HorizontalScrollAxisRange");
    public static final PropertyKey verticalScroll = new PropertyKey("VerticalScrollAxisRange");

    private MiscHelpers() {
    }

    public static boolean isScrollable(SemanticsNodeInfo node) {
        return node.config.props.get(horizontalScroll) != null || node.config.props.get(verticalScroll) != null;
    }

    public static Continuation createCoroutine(Object receiver, Continuation completion, Function2 block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
