package unnamed;

import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

/**
 * Decodes a navigation route from the arguments a view model was created with: each route
 * property is read by name, and a property with no argument keeps its default.
 */
public final class NavArgumentReader extends AbstractDecoder {
    public final SavedStateHandle arguments;
    public final Map typeMap;
    public int index = -1;
    public String name;

    public NavArgumentReader(SavedStateHandle arguments, Map typeMap) {
        this.arguments = arguments;
        this.typeMap = typeMap;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return SerializersModuleKt.getEmptySerializersModule();
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        while (++index < descriptor.getElementsCount()) {
            name = descriptor.getElementName(index);
            if (arguments.contains(name)) {
                return index;
            }
        }
        return CompositeDecoder.DECODE_DONE;
    }

    @Override
    public Object decodeValue() {
        return arguments.getFlag(name);
    }

    @Override
    public boolean decodeNotNullMark() {
        return arguments.getFlag(name) != null;
    }
}
