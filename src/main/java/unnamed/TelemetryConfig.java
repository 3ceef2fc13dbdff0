package unnamed;

import java.util.List;

/**
 * Start-up telemetry upload settings: where and how to sign, size and concurrency limits, retries.
 */
public final class TelemetryConfig {
    public final String endpointUrl;
    public final String appId;
    public final String appSecret;
    public final int maxEventBytes;
    public final int maxConcurrent;
    public final boolean networkEnabled;
    public final int maxRetries;
    public final List retryDelays;
    /** The order stage nodes are reported in: by start offset. */
    public final java.util.Comparator nodeOrder = (a, b) -> Long.compare(((ReportNode) a).startOffset, ((ReportNode) b).startOffset);


    public TelemetryConfig(String endpointUrl, String appId, String appSecret, int maxEventBytes, int maxConcurrent,
                           boolean networkEnabled, int maxRetries, List retryDelays) {
        this.endpointUrl = endpointUrl;
        this.appId = appId;
        this.appSecret = appSecret;
        this.maxEventBytes = maxEventBytes;
        this.maxConcurrent = maxConcurrent;
        this.networkEnabled = networkEnabled;
        this.maxRetries = maxRetries;
        this.retryDelays = retryDelays;
    }
}
