// Stands in for the content a Compose UI modifier node holds.
package unnamed;

public class NodeContent {
    /** The callback: (scope, composition-local value). */
    public kotlin.jvm.functions.Function2 block;

    public Object invoke(Object scope, Object value) {
        return block.invoke(scope, value);
    }
}
