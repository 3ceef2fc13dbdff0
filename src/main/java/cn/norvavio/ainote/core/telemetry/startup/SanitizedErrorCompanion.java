/*
 * Companion accessor returning the generated kotlinx serializer for SanitizedError.
 */
package cn.norvavio.ainote.core.telemetry.startup;

import kotlinx.serialization.KSerializer;

public final class SanitizedErrorCompanion {
    public final KSerializer serializer() {
        return SanitizedError.Companion.serializer();
    }
}
