package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** A serial descriptor, as the serializers here name it. */
public interface TypeDescriptor extends SerialDescriptor {
}
