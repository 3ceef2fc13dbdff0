/*
 * Operations that a composition applier exposes for recording nodes and values, moving and
 * removing groups, and tracking the current receiver.
 */
package unnamed;

public interface ComposerOps {

    void recordNode(Object node);

    void recordValue(int i, Object value);

    void moveGroup(int from, int to, int count);

    void removeGroups(int index, int count);

    void startGroup();

    void endGroup();
    Object currentReceiver();

    void updateValue(int index, Object value);
    default void flush() {}
    /**
     * The default apply runs the function with the current receiver and the given value.
     */
    default void apply(BinaryFunction function, Object value) {
        function.invoke(currentReceiver(), value);
    }
}
