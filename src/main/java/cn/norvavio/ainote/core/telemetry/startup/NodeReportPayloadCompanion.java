/*
 * Companion accessor returning the generated kotlinx serializer for NodeReportPayload.
 */
package cn.norvavio.ainote.core.telemetry.startup;

import kotlinx.serialization.KSerializer;

public final class NodeReportPayloadCompanion {
    public final KSerializer serializer() {
        return NodeReportPayload.Companion.serializer();
    }
}
