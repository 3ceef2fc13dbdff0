/*
 * Companion accessor returning the generated kotlinx serializer for NodeReportEnvelope.
 */
package cn.norvavio.ainote.core.telemetry.startup;

import kotlinx.serialization.KSerializer;

public final class NodeReportEnvelopeCompanion {
    public final KSerializer serializer() {
        return NodeReportEnvelope.Companion.serializer();
    }
}
