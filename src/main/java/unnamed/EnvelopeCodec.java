package unnamed;

import cn.norvavio.ainote.core.telemetry.startup.NodeReportEnvelope;

import kotlinx.serialization.json.Json;

/**
 * Node-report envelopes to and from their JSON text.
 */
public final class EnvelopeCodec {
    private EnvelopeCodec() {
    }

    public static String encode(NodeReportEnvelope envelope) {
        return Json.Default.encodeToString(NodeReportEnvelope.Companion.serializer(), envelope);
    }

    /** Null when the text is not an envelope. */
    public static NodeReportEnvelope decode(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Json.Default.decodeFromString(NodeReportEnvelope.Companion.serializer(), text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
