/*
 * Companion accessor returning the generated kotlinx serializer for HttpTerminal.
 */
package cn.norvavio.ainote.core.telemetry.startup;

import kotlinx.serialization.KSerializer;

public final class HttpTerminalCompanion {
    public final KSerializer serializer() {
        return HttpTerminal.Companion.serializer();
    }
}
