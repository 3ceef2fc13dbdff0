package unnamed;

public final class StateProviderNode extends NodeBase implements ParentDataSupplier {
    public HorizontalAlign alignment;

    @Override
    public final Object provide(DensityInfo density, Object obj) {
        LayoutParentData parentData = null;
        if (obj instanceof LayoutParentData) {
            parentData = (LayoutParentData) obj;
        }
        if (parentData == null) {
            parentData = new LayoutParentData();
        }
        parentData.crossAxis = new CrossAlignment(this.alignment);
        return parentData;
    }
}
