package cn.norvavio.ainote.core.telemetry.startup;

import unnamed.ClassRef;

public final class NodeReportEnvelopeCompanion {
    /**
     * Returns the shared serializer instance for NodeReportEnvelope.
     */
    public final ClassRef serializer() {
        return NodeReportEnvelope.$serializer.INSTANCE;
    }
}
