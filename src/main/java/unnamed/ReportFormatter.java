package unnamed;

import java.util.List;

/**
 * The one-line log summary of a startup stage report.
 */
public final class ReportFormatter {
    private ReportFormatter() {
    }

    public static String format(String processKey, String thread, int sequence, long startOffsetMs, long durationMs,
            long totalElapsedMs, String status, String code, boolean terminal, String errorCode, Long terminalElapsedMs,
            List nodes, Object error) {
        StringBuilder sb = new StringBuilder("stage ").append(processKey)
                .append(" thread=").append(thread)
                .append(" seq=").append(sequence)
                .append(" offset=").append(startOffsetMs)
                .append(" duration=").append(durationMs)
                .append(" total=").append(totalElapsedMs)
                .append(" status=").append(status)
                .append(" code=").append(code)
                .append(" nodes=").append(nodes == null ? 0 : nodes.size());
        if (terminal) {
            sb.append(" terminal errorCode=").append(errorCode).append(" elapsed=").append(terminalElapsedMs);
        }
        if (error != null) {
            sb.append(" error=").append(error);
        }
        return sb.toString();
    }
}
