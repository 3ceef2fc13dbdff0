package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

/**
 * Stand-in for kotlinx-serialization-json's internal naming check run before a descriptor's
 * alternative names are mapped: it resolves the naming strategy that applies to the descriptor.
 */
public final class NamingSchemaKt {
    private NamingSchemaKt() {
    }

    public static void validate(Json json, SerialDescriptor descriptor) {
        JsonNamesMapKt.namingStrategy(descriptor, json);
    }
}
