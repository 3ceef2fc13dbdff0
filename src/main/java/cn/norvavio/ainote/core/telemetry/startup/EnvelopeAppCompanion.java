package cn.norvavio.ainote.core.telemetry.startup;

import unnamed.ClassRef;

public final class EnvelopeAppCompanion {
    /**
     * Returns the shared serializer instance for EnvelopeApp.
     */
    public final ClassRef serializer() {
        return EnvelopeApp.$serializer.INSTANCE;
    }
}
