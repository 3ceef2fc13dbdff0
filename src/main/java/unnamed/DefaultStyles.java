/*
 * Provides one shared DynamicCompositionLocal, DEFAULT_STYLE, backed by a TaskDispatcher built in
 * the static initializer.
 */
package unnamed;

public abstract class DefaultStyles {

    public static final DynamicCompositionLocal DEFAULT_STYLE;

    static {
        TaskDispatcher dispatcher = new TaskDispatcher(17);
        DEFAULT_STYLE = new DynamicCompositionLocal(dispatcher);
    }
}
