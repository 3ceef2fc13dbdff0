package cn.norvavio.ainote.core.telemetry.startup;

import unnamed.ClassRef;

public final class SanitizedErrorCompanion {
    /**
     * Returns the shared serializer instance for SanitizedError.
     */
    public final ClassRef serializer() {
        return SanitizedError.$serializer.INSTANCE;
    }
}
