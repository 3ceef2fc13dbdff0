/*
 * Companion accessor returning the generated kotlinx serializer for HttpNode.
 */
package cn.norvavio.ainote.core.telemetry.startup;

import kotlinx.serialization.KSerializer;

public final class HttpNodeCompanion {
    public final KSerializer serializer() {
        return HttpNode.Companion.serializer();
    }
}
