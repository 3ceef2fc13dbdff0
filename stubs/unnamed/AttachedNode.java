// Stands in for a Compose UI node that holds what is attached to it while the effect that attached it lasts.
package unnamed;

public class AttachedNode {
    public NodeAttachment attachment;
}
