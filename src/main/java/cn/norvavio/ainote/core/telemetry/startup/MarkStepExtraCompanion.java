package cn.norvavio.ainote.core.telemetry.startup;

import unnamed.ClassRef;

public final class MarkStepExtraCompanion {
    /**
     * Returns the shared serializer instance for MarkStepExtra.
     */
    public final ClassRef serializer() {
        return MarkStepExtra.$serializer.INSTANCE;
    }
}
