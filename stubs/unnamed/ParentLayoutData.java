package unnamed;

// Stand-in for Compose foundation's RowColumnParentData: a child's weight and whether it fills it.
public final class ParentLayoutData {
    public float weight;
    public boolean fill = true;
}
