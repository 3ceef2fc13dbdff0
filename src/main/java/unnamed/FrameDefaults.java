/*
 * Holds one shared dynamic composition local whose default comes from IndexedValueSource(29).
 */
package unnamed;

public abstract class FrameDefaults {
    public static final DynamicCompositionLocal defaultProvider = new DynamicCompositionLocal(new IndexedValueSource(29));
}
