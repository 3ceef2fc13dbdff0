// Stands in for what a Compose UI node has attached: the cache, options and scope it was attached with.
package unnamed;

public final class NodeAttachment {
    public final ComposableCache cache;
    public final AttachmentOptions options;
    public final AttachmentScope scope;

    public NodeAttachment(ComposableCache cache, AttachmentOptions options, AttachmentScope scope) {
        this.cache = cache;
        this.options = options;
        this.scope = scope;
    }
}
