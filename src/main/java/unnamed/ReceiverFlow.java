/*
 * A modifier node that reports bounds only after it has been placed: onPlaced sets consumed, and
 * resolveOnce returns null until the node is both attached and placed. resolveNode wraps the same
 * node and supplier in a block and runs it through Closeables.runInScope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverFlow extends ModifierNode implements NodeResolver, PlacementAwareNode {
    public NodeBuffer buffer;
    public boolean consumed;

    // Returns the supplied bounds translated into this node's coordinates, or null while detached or not yet placed.
    public static final Bounds resolveOnce(ReceiverFlow flow, NodeCoordinates node, ValueProvider supplier) {
        if (flow.attached && flow.consumed) {
            NodeCoordinates resolved = ColorUtils.requireCoordinates(flow);
            // A target whose tail node is detached is treated as absent, yielding null.
            if (!node.tailNode().attached) {
                node = null;
            }
            if (node != null) {
                Bounds result = (Bounds) supplier.get();
                if (result != null) {
                    // Shifts the supplied bounds by the top-left corner of the target measured in
                    // this node's coordinates.
                    return result.translate(resolved.boundsOf(node, false).topLeft());
                }
            }
        }
        return null;
    }

    @Override
    public final Object resolveNode(NodeCoordinates node, ValueProvider supplier, ContinuationImpl continuation) {
        SharedLambda step = new SharedLambda(this, node, supplier, 4);
        Object result = Closeables.runInScope(new ResolveNodeBlock(this, node, supplier, step, null), continuation);
        // A suspended run passes the marker up so the caller suspends; otherwise completion is
        // reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onPlaced(LayoutCoordinates coordinates) {
        consumed = true;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
