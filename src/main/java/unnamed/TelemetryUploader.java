package unnamed;

import cn.norvavio.ainote.core.telemetry.startup.NodeReportEnvelope;

/**
 * Hands startup node reports to the upload queue as JSON.
 */
public final class TelemetryUploader {
    public final UploadQueue queue;

    public TelemetryUploader(UploadQueue queue) {
        this.queue = queue;
    }

    public void upload(NodeReportEnvelope envelope) {
        queue.enqueue(EnvelopeCodec.encode(envelope), envelope.getEventId());
    }
}
