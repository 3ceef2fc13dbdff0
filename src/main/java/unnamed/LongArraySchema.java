/*
 * Adapts a long array value to an element-wise serializer: size and encoding read the value's
 * backing array, while decoding goes through a growable builder that appends each long in turn.
 */
package unnamed;

public final class LongArraySchema extends ArrayTypeAdapter {
    public static final LongArraySchema INSTANCE = new LongArraySchema(LongElementSerializer.INSTANCE);

    public LongArraySchema(ElementSerializer wireFormat) {
        super(wireFormat);
    }

    @Override
    public int sizeOf(Object obj) {
        return ((LongArrayValue) obj).storage.length;
    }

    @Override
    public void writeElement(ElementDecoder in, int index, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        // The long is appended at the builder's position, not at index, so elements must arrive in
        // order.
        long value = in.inlineElement(descriptor, index).readLong();
        CounterState.increment(builder);
        long[] values = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        values[position] = value;
    }

    @Override
    public Object newEmptyInstance() {
        return new LongArrayValue(new long[0]);
    }

    @Override
    public Object toBuilder(Object obj) {
        long[] values = ((LongArrayValue) obj).storage;
        LongArrayBuilder builder = new LongArrayBuilder();
        builder.buffer = values;
        // Starting the position at the existing length makes later writes append after the current
        // elements.
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public void writeElements(ElementEncoder out, Object obj, int size) {
        long[] values = ((LongArrayValue) obj).storage;
        // Only the first size values are written.
        for (int i = 0; i < size; i++) {
            ((CollectionArrays) out).inlineElement(descriptor, i).writeLong(values[i]);
        }
    }
}
