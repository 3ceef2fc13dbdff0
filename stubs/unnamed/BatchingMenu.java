// Stands in for appcompat's MenuBuilder while it holds back item-change callbacks.
package unnamed;

public class BatchingMenu extends MenuBuilder {
    public void suspendItemsChanged() {
    }

    public void resumeItemsChanged() {
    }
}
