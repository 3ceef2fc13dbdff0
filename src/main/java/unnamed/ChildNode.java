/*
 * A node that keeps its parent in a field. Attaching removes it from that parent's children and
 * adds it back, detaching only removes it, and it is never anchorable.
 */
package unnamed;

public final class ChildNode extends Node {
    public ParentNode parent;

    @Override
    public final void attachToParent() {
        ParentNode parent = this.parent;
        //先从父节点移除
        if (parent != null) {
            parent.children.removeChild(this);
        }
        //再重新加入父节点
        if (parent != null) {
            parent.children.addChild(this);
        }
        this.parent = parent;
    }

    @Override
    public final void detachFromParent() {
        // The parent field is kept, so a later attachToParent adds the node back to the same
        // parent.
        if (this.parent != null) {
            this.parent.children.removeChild(this);
        }
    }

    @Override
    public final boolean isAnchorable() {
        return false;
    }

}
