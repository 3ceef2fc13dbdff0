package cn.norvavio.ainote.core.telemetry.startup;

import unnamed.ClassRef;

public final class HttpTerminalCompanion {
    /**
     * Returns the shared serializer instance for HttpTerminal.
     */
    public final ClassRef serializer() {
        return HttpTerminal.$serializer.INSTANCE;
    }
}
