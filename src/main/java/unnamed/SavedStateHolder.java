package unnamed;

public final class SavedStateHolder extends AbstractNode implements ParentDataModifierNode {

    public float weight;
    public boolean fill;

    /**
     * Reuses an incoming RowColumnParentData when there is one, otherwise creates a new one. weight
     * and fill always overwrite earlier values.
     */
    @Override
    public final Object modifyParentData(ScreenDensity density, Object parentData) {
        RowColumnParentData data;
        if (parentData instanceof RowColumnParentData) {
            data = (RowColumnParentData) parentData;
        } else {
            data = null;
        }

        if (data == null) {
            data = new RowColumnParentData();
        }

        data.weight = this.weight;
        data.fill = this.fill;

        return data;
    }
}
