package unnamed;

/**
 * A Compose composition local whose provided values are dynamic (ProvidedValue's last argument, isDynamic,
 * is true) and carry no mutation policy.
 */
public final class DynamicCompositionLocal extends androidx.compose.runtime.ProvidableCompositionLocal {
    public DynamicCompositionLocal(kotlin.jvm.functions.Function0 supplier) {
        super(supplier);
    }

    @Override
    public final androidx.compose.runtime.ProvidedValue defaultProvidedValue$runtime(Object value) {
        // The third argument is true exactly when value is null.
        return new androidx.compose.runtime.ProvidedValue(this, value, value == null, null, null, null, true);
    }
}
