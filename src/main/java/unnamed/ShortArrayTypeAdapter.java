/*
 * kotlinx serialization adapter for a holder of short values. writeValues encodes each element
 * inline. Reading goes through a growable ShortArrayBuilder that readElement appends one decoded
 * short to. toBuilder seeds that builder with an existing array so reads can extend it, and
 * newEmpty supplies an empty holder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ShortArrayTypeAdapter extends ArrayTypeAdapter {
    public static final ShortArrayTypeAdapter INSTANCE = new ShortArrayTypeAdapter(UShortSerializer.instance);

    @Override // unnamed.ArrayTypeAdapter
    public final int getSize(Object obj) {
        return ((ShortArrayHolder) obj).values.length;
    }

    @Override // unnamed.ArrayTypeAdapter
    public final void readElement(ProtoReader protoReader, int index, Object obj) {
        ShortArrayBuilder shortArrayBuilder = (ShortArrayBuilder) obj;
        short s = protoReader.readInline(descriptor, index).readShort();
        // Capacity is ensured before the append, so position always indexes a free slot.
        PrimitiveBuilder.ensureCapacityDefault(shortArrayBuilder);
        shortArrayBuilder.buffer[shortArrayBuilder.position++] = s;
    }

    @Override // unnamed.ArrayTypeAdapter
    public final Object toBuilder(Object obj) {
        short[] sArr = ((ShortArrayHolder) obj).values;
        ShortArrayBuilder shortArrayBuilder = new ShortArrayBuilder();
        // The builder takes the holder's array and starts appending after its existing length, so
        // new reads extend the earlier contents.
        shortArrayBuilder.buffer = sArr;
        shortArrayBuilder.position = sArr.length;
        shortArrayBuilder.ensureCapacity(10);
        return shortArrayBuilder;
    }

    @Override // unnamed.ArrayTypeAdapter
    public final Object newEmpty() {
        short[] sArr = new short[0];
        return new ShortArrayHolder(sArr);
    }

    @Override // unnamed.ArrayTypeAdapter
    public final void writeValues(ProtoWriter protoWriter, Object obj, int count) {
        short[] sArr = ((ShortArrayHolder) obj).values;
        // Only the first count elements are written, so count must not exceed the array length.
        for (int index = 0; index < count; index++) {
            ((ArrayUtils) protoWriter).encodeInlineElement(descriptor, index).encodeShort(sArr[index]);
        }
    }

    public ShortArrayTypeAdapter(KSerializer classRef) {
        super(classRef);
    }
}
