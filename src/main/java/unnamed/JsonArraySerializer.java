/*
 * Converts a JsonArray to and from a list of JSON elements for kotlinx serialization.
 * Deserializing decodes a list with the element serializer and wraps it in a JsonArray.
 * Serializing opens a list structure, encodes each element at its index and closes the structure,
 * with both directions sharing one descriptor.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElementSerializer;

public final class JsonArraySerializer implements KSerializer {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    public static final JsonArrayDescriptor descriptor = JsonArrayDescriptor.INSTANCE;

    @Override
    public Object deserialize(Decoder decoder) {
        JsonCodecChecks.checkDecoder(decoder);
        // The decoded list holds JsonElement values, which the JsonArray constructor wraps.
        return new JsonArray((List) new ListSerializerImpl(JsonElementSerializer.INSTANCE, 0).decodeList(decoder));
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        JsonArray value = (JsonArray) o;
        JsonCodecChecks.checkEncoder(encoder);
        KSerializer eleS = JsonElementSerializer.INSTANCE;
        // Built from the element serializer's descriptor, so each encoded element is described as
        // a JSON element.
        ListDescriptor listDescriptor = new ListDescriptor(Objects.requireNonNull(eleS.getDescriptor()), 1);
        int size = value.size();
        ProtoWriter cout = ((CollectionArrays) encoder).beginStructure(listDescriptor);
        Iterator iterator = value.iterator();
        // The size is read once, and indices 0 to size-1 are paired with the iterator's elements
        // in order.
        for (int i = 0; i < size; i++) {
            Object v = iterator.next();
            ((CollectionArrays) cout).encodeElement(listDescriptor, i, eleS, v);
        }
        // Closes the structure that beginStructure opened, using the same descriptor.
        cout.endStructure(listDescriptor);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
