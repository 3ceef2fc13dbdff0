package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The startup stages telemetry knows, the statuses a flush or a final report may carry, and each
 * stage's default node id.
 */
public final class StageRegistry {
    public static final Set<String> stages = Collections.unmodifiableSet(new LinkedHashSet<>(NodeReportUtils.INSTANCE.getKnownNodeIds()));
    public static final Set<String> flushStatuses = Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList("success", "timeout", "degraded", "skipped")));
    public static final Set<String> finalStatuses = Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList("success", "failed", "cancelled", "timeout", "blocked")));
    public static final Map<String, String> defaultNodeIds;

    static {
        HashMap<String, String> ids = new HashMap<>();
        ids.put("S0", "s0.process_ready");
        defaultNodeIds = Collections.unmodifiableMap(ids);
    }

    private StageRegistry() {
    }

    public static boolean isRegistered(String stageId) {
        return stages.contains(stageId);
    }
}
