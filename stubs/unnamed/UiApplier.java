package unnamed;

import androidx.compose.runtime.AbstractApplier;

/**
 * Stand-in for Compose UI's node applier: inserts, moves and removes UiNodes as the
 * composition says.
 */
public final class UiApplier extends AbstractApplier<UiNode> {
    public UiApplier(UiNode root) {
        super(root);
    }

    @Override
    public void insertTopDown(int index, UiNode instance) {
        instance.parent = getCurrent();
        getCurrent().children.add(index, instance);
    }

    @Override
    public void insertBottomUp(int index, UiNode instance) {
    }

    @Override
    public void remove(int index, int count) {
        for (int i = 0; i < count; i++) {
            getCurrent().children.remove(index).parent = null;
        }
    }

    @Override
    public void move(int from, int to, int count) {
        java.util.List<UiNode> moved = new java.util.ArrayList<>(getCurrent().children.subList(from, from + count));
        getCurrent().children.subList(from, from + count).clear();
        int dest = from > to ? to : to - count;
        getCurrent().children.addAll(dest, moved);
    }

    @Override
    protected void onClear() {
        getRoot().children.clear();
    }
}
