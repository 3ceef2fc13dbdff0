/*
 * Companion accessor returning the generated kotlinx serializer for EnvelopeApp.
 */
package cn.norvavio.ainote.core.telemetry.startup;

import kotlinx.serialization.KSerializer;

public final class EnvelopeAppCompanion {
    public final KSerializer serializer() {
        return EnvelopeApp.Companion.serializer();
    }
}
