// Stands in for Compose UI's accessibility delegate: remeasures the root, then checks for semantics changes.
package unnamed;

public class SemanticsHost {
    public final Remeasurable rootNode;
    public boolean semanticsPending;

    public SemanticsHost(Remeasurable rootNode) {
        this.rootNode = rootNode;
    }

    public void checkSemanticsChanges() {
    }

    public interface Remeasurable {
        void remeasure(boolean force);
    }
}
