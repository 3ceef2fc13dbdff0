package cn.norvavio.ainote.core.telemetry.startup;

import unnamed.ClassRef;

public final class NodeReportPayloadCompanion {
    /**
     * Returns the shared serializer instance for NodeReportPayload.
     */
    public final ClassRef serializer() {
        return NodeReportPayload.$serializer.INSTANCE;
    }
}
