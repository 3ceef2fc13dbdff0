package cn.norvavio.ainote.core.telemetry.startup;

import unnamed.ClassRef;

public final class HttpNodeCompanion {
    /**
     * Returns the shared serializer instance for HttpNode.
     */
    public final ClassRef serializer() {
        return HttpNode.$serializer.INSTANCE;
    }
}
