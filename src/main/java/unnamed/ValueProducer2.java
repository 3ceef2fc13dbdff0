package unnamed;

public final class ValueProducer2 extends androidx.compose.runtime.ProvidableCompositionLocal {
    public ValueProducer2(kotlin.jvm.functions.Function0 supplier) {
        super(supplier);
    }

    @Override
    public final androidx.compose.runtime.ProvidedValue defaultProvidedValue$runtime(Object value) {
        // The third argument is true exactly when value is null.
        return new androidx.compose.runtime.ProvidedValue(this, value, value == null, null, null, null, true);
    }
}
