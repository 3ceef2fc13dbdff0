/*
 * Declares what a layout host exposes: child visiting, readiness, layout and update requests, its
 * coordinator, alignment lines and parent.
 */
package unnamed;

public interface EditorHost extends HostBase {
    void visitChildren(ChildVisitor visitor);

    boolean isReady();

    void performLayout();

    AlignmentLinesHolder alignmentLines();

    LayoutCoordinator coordinator();

    EditorHost parentHost();

    void requestLayout();

    void requestUpdate();
}
