package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page launch measurement, written as a JSON line of the launch report.
 */
public final class PageLaunchRecord {
    public final String eventType;
    public final String scene;
    public final long sinceProcessStart;
    public final long totalMem;
    public final long availMem;
    public final long pageStartTime;
    public final int pageLaunchTime;

    public PageLaunchRecord(String eventType, String scene, long sinceProcessStart, long totalMem, long availMem, long pageStartTime, int pageLaunchTime) {
        this.eventType = eventType;
        this.scene = scene;
        this.sinceProcessStart = sinceProcessStart;
        this.totalMem = totalMem;
        this.availMem = availMem;
        this.pageStartTime = pageStartTime;
        this.pageLaunchTime = pageLaunchTime;
    }

    public final String toJson() throws JSONException {
        return new JSONObject().put("event_type", eventType).put("scene", scene)
                .put("since_process_start", sinceProcessStart).put("total_mem", totalMem)
                .put("avail_mem", availMem).put("page_start_time", pageStartTime)
                .put("page_launch_time", pageLaunchTime).toString();
    }
}
