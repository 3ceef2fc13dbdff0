// Stands in for appcompat's MenuBuilder while it holds back item-change callbacks.
package unnamed;

public class BatchingMenu extends MenuBuilder {
    public boolean itemsChangedSuspended;

    public void suspendItemsChanged() {
        itemsChangedSuspended = true;
    }

    public void resumeItemsChanged() {
        itemsChangedSuspended = false;
    }
}
