package unnamed;

public final class ValueProducer2 extends ValueProducerBase {
    public ValueProducer2(ValueSource supplier) {
        super(supplier);
    }

    @Override
    public final ProducedValue produce(Object value) {
        // The third argument is true exactly when value is null.
        return new ProducedValue(this, value, value == null, null, false);
    }
}
