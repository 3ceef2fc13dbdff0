package unnamed;

import cn.norvavio.ainote.core.telemetry.startup.SanitizedError;
import java.util.List;

/**
 * One stage report handed to NodeReportUtils.buildEnvelope: the stage's node id and nodes, its
 * result and message, whether it ends the startup, its times, the startup format and the error.
 * A standalone report carries no node entries.
 */
public final class ReportRequest {
    public final String nodeId;
    public final List nodes;
    public final String result;
    public final String message;
    public final boolean isTerminal;
    public final long startMs;
    public final long endMs;
    public final long topDurationMs;
    public final String format;
    public final long clientTs;
    public final long topTsMs;
    public final SanitizedError error;
    public boolean standalone;

    public ReportRequest(String nodeId, List nodes, String result, String message, boolean isTerminal,
            long startMs, long endMs, long topDurationMs, String format, long clientTs, long topTsMs,
            SanitizedError error) {
        this.nodeId = nodeId;
        this.nodes = nodes;
        this.result = result;
        this.message = message;
        this.isTerminal = isTerminal;
        this.startMs = startMs;
        this.endMs = endMs;
        this.topDurationMs = topDurationMs;
        this.format = format;
        this.clientTs = clientTs;
        this.topTsMs = topTsMs;
        this.error = error;
    }

    /** The defaults form: mask is not used, every value is passed. */
    public ReportRequest(String nodeId, List nodes, String result, String message, boolean isTerminal,
            long startMs, long endMs, long topDurationMs, String format, long clientTs, long topTsMs,
            SanitizedError error, int mask) {
        this(nodeId, nodes, result, message, isTerminal, startMs, endMs, topDurationMs, format, clientTs, topTsMs, error);
    }

}
