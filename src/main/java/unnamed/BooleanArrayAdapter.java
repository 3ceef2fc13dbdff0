/*
 * Serializes boolean arrays element by element through the element serializer held by the shared
 * INSTANCE. Writing sends the first size entries, using each entry's index as the element
 * position. Reading goes through a BooleanArrayBuilder: toBuilder seeds it from an existing array,
 * and readElement adds one element per call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BooleanArrayAdapter extends ArrayTypeAdapter {
    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter(BooleanElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object value) {
        boolean[] array = (boolean[]) value;
        // getClass() here and in the other methods throws NullPointerException when the argument
        // is null.
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(ProtoReader protoReader, int index, Object value) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) value;
        builder.getClass();
        boolean element = protoReader.readBoolean(this.descriptor, index);
        // Capacity is ensured before the store at index size, so that slot is writable; with size
        // 3 the element lands at array[3] and size becomes 4.
        CounterState.ensureCapacity(builder);
        int size = builder.size;
        builder.array[size] = element;
        builder.size = size + 1;
    }

    @Override
    public final Object toBuilder(Object value) {
        boolean[] array = (boolean[]) value;
        array.getClass();
        BooleanArrayBuilder builder = new BooleanArrayBuilder();
        builder.array = array;
        // size starts at the array length, so elements read later are added after the existing
        // ones.
        builder.size = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new boolean[0];
    }

    @Override
    public final void writeContent(ProtoWriter protoWriter, Object value, int size) {
        boolean[] array = (boolean[]) value;
        protoWriter.getClass();
        array.getClass();
        for (int index = 0; index < size; index++) {
            boolean element = array[index];
            ((ArrayUtils) protoWriter).writeBoolean(this.descriptor, index, element);
        }
    }

    public BooleanArrayAdapter(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}
