/*
 * Times one launch and reports it after the launch has ended. A cold launch is timed from the
 * recorded process start through the attach and create phases, and one JSON issue is published
 * directly. A page launch is timed from the pending launch's start and combined with system memory
 * figures. A slow page launch is published at once, while normal ones are queued in the tracker's
 * shared batch and flushed thirty at a time. A duration past a hard limit is logged and dropped.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import kotlin.collections.EmptyList;

public final class LaunchReportTask implements Runnable {
    public final boolean cold;
    public final LaunchTimeTracker reporter;
    public final String scene;
    public final PendingLaunch timing;
    public final long endTime;

    public LaunchReportTask(boolean cold, LaunchTimeTracker reporter, String scene, PendingLaunch timing, long endTime) {
        this.cold = cold;
        this.reporter = reporter;
        this.scene = scene;
        this.timing = timing;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        // Declared outside the lock, so a batch taken inside it can be flushed after the lock is
        // released.
        List batch = null;
        try {
            // Stays "error" for the slow types 18 and 20; types 17 and 19 change it to "data".
            String eventType = "error";

            if (this.cold) {
                int phase = ColdStartTimes.phase;
                long processStart = ColdStartTimes.processStart;
                long endTime = this.endTime;
                int total = (int) (endTime - processStart);
                // A negative span, where the end comes before the start, is clamped to 0.
                if (total < 0) {
                    total = 0;
                }
                // Example: a total of 6200 is under the 20000 limit and above 5000, so it is
                // reported as type 18 with an error event. A total of 3100 gives type 17 and a
                // data event.
                if (total > 20000) {
                    Logger3.info("KApm.launch", "cold total=" + total + " over limit, dropped");
                } else {
                    int type = total > 5000 ? 18 : 17;
                    if (type != 18 && type != 20) {
                        eventType = "data";
                    }
                    String processName = ProcessUtils.processName(this.reporter.component.application);
                    // getClass serves only as a null check on the process name.
                    processName.getClass();
                    long startTime = ColdStartTimes.attachStartTime;
                    long attachStartTime = ColdStartTimes.attachStartTime;
                    // Attach time runs from process start to attach end, and create time from
                    // attach end to create end. Each is clamped to 0.
                    int attachTime = (int) (ColdStartTimes.attachEnd - processStart);
                    if (attachTime < 0) {
                        attachTime = 0;
                    }
                    int createTime = (int) (ColdStartTimes.createEnd - ColdStartTimes.attachEnd);
                    if (createTime < 0) {
                        createTime = 0;
                    }
                    long pageStartTime = this.timing.startTime;
                    int pageLaunchTime = (int) (endTime - this.timing.startMillis);
                    if (pageLaunchTime < 0) {
                        pageLaunchTime = 0;
                    }
                    Logger3.info("KApm.launch", "cold report scene=" + this.scene + " type=" + type + " total=" + total);
                    JSONObject issue = new JSONObject();
                    // start_time and attach_start_time carry the same value, and is_first_launch
                    // is always false.
                    String payload = new JSONObject().put("event_type", eventType).put("process_name", processName).put("is_first_launch", false).put("start_time", startTime).put("total_time", total).put("attach_start_time", attachStartTime).put("app_attach_time", attachTime).put("app_create_time", createTime).put("page_start_time", pageStartTime).put("page_launch_time", pageLaunchTime).toString();
                    payload.getClass();
                    LaunchTimeTracker reporter = this.reporter;
                    // A type 17 payload is wrapped in square brackets as a one-element JSON array.
                    // A type 18 payload is sent bare.
                    reporter.publishIssue(issue, type == 17 ? StringBuilderHelper.concat("[", payload, "]") : payload, type);
                }
            } else {
                int launch = (int) (this.endTime - this.timing.startMillis);
                if (launch < 0) {
                    launch = 0;
                }
                // Example: a launch of 3400 is under 15000 and over 3000, so it gets type 20 and
                // is logged and published immediately. A launch of 1200 gets type 19 and goes into
                // the batch.
                if (launch > 15000) {
                    Logger3.info("KApm.launch", "page launch=" + launch + " over limit, dropped scene=" + this.scene);
                } else {
                    int type = launch > 3000 ? 20 : 19;
                    ActivityManager activityManager = (ActivityManager) this.reporter.component.application.getSystemService("activity");
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    String scene = this.scene;
                    long pageStartTime = this.timing.startTime;
                    // Time since the process started, measured against the platform's start uptime
                    // and clamped to 0 when put into the record.
                    long sinceProcessStart = this.endTime - android.os.Process.getStartUptimeMillis();
                    if (type != 18 && type != 20) {
                        eventType = "data";
                    }
                    PageLaunchRecord record = new PageLaunchRecord(eventType, scene, sinceProcessStart < 0L ? 0L : sinceProcessStart, memoryInfo.totalMem, memoryInfo.availMem, pageStartTime, launch);
                    if (type == 20) {
                        Logger3.info("KApm.launch", "slow page report scene=" + scene + " launch=" + launch);
                        JSONObject issue = new JSONObject();
                        String payload = record.toJson();
                        LaunchTimeTracker reporter = this.reporter;
                        reporter.publishIssue(issue, type == 17 ? StringBuilderHelper.concat("[", payload, "]") : payload, type);
                    } else {
                        SyncHolder pageBatch = this.reporter.pageBatch;
                        String line = record.toJson();
                        pageBatch.getClass();
                        // The add, the size check and the drain all run under the batch's lock, so
                        // two tasks cannot drain the same lines.
                        synchronized (pageBatch.lock) {
                            ((ArrayList) pageBatch.value).add(line);
                            // When the 30th line is added, a copy of all thirty is taken and the
                            // shared list is cleared. The copy is flushed outside the lock.
                            if (((ArrayList) pageBatch.value).size() >= 30) {
                                ArrayList pending = (ArrayList) pageBatch.value;
                                if (pending.isEmpty()) {
                                    batch = EmptyList.INSTANCE;
                                } else {
                                    ArrayList copy = new ArrayList<>(pending);
                                    pending.clear();
                                    batch = copy;
                                }
                            }
                        }
                        if (batch != null) {
                            this.reporter.flushPageBatch(batch);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable itself, checked ones included. Its return type
            // only lets this line compile as a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
