package unnamed;

public final class SavedStateHolder extends AbstractNode implements SaveableState {

    public float weight;
    public boolean fill;

    /**
     * Reuses an incoming ParentLayoutData when there is one, otherwise creates a new one. weight
     * and fill always overwrite earlier values.
     */
    @Override
    public final Object modifyParentData(ScreenDensity density, Object parentData) {
        ParentLayoutData data;
        if (parentData instanceof ParentLayoutData) {
            data = (ParentLayoutData) parentData;
        } else {
            data = null;
        }

        if (data == null) {
            data = new ParentLayoutData();
        }

        data.weight = this.weight;
        data.fill = this.fill;

        return data;
    }
}
