package unnamed;

// Stand-in for Compose UI's layer invalidation flags.
public final class RenderFlags {
    public boolean layoutDirty;
    public boolean measureDirty;
    public boolean drawDirty;
    public boolean placeDirty;
    public boolean forceRedraw;
}
