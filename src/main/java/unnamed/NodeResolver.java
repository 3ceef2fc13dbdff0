/*
 * Declares one resolve call on a layout layer with a reply target and continuation.
 */
package unnamed;

public interface NodeResolver extends ModifierNodeBase {
    Object resolveNode(LayoutLayer node, ReplyTarget replier, SuspendContinuation cont);
}
