/*
 * Companion accessor returning the generated kotlinx serializer for MarkStepExtra.
 */
package cn.norvavio.ainote.core.telemetry.startup;

import kotlinx.serialization.KSerializer;

public final class MarkStepExtraCompanion {
    public final KSerializer serializer() {
        return MarkStepExtra.Companion.serializer();
    }
}
