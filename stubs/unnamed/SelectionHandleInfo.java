package unnamed;

// Stand-in for Compose foundation's SelectionHandleInfo: handle kind, position, anchor, visibility.
public final class SelectionHandleInfo {
    public final Handle handle;
    public final long position;
    public final AnchorPosition anchor;
    public final boolean visible;

    public SelectionHandleInfo(Handle handle, long position, AnchorPosition anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
