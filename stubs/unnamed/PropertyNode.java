package unnamed;

// Stand-in for Compose UI's semantics modifier node: its properties and whether they changed.
public class PropertyNode extends TreeNode {
    public final PropertyMap properties = new PropertyMap();
    public boolean changed;
}
