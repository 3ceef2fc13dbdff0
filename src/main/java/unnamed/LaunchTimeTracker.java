/*
 * Times each activity from its creation to its next resume and hands the result to a report task,
 * marking the first reported resume as a cold start. onActivityCreated stores a PendingLaunch of
 * uptime and wall-clock time keyed by class name; onActivityResumed removes that entry and passes
 * it with the resume time to LaunchReportTask on the shared executor. onActivityStarted and
 * onActivityStopped keep a count of started activities, and when it drops to zero the buffered
 * page events are drained and saved on the executor. onInit registers the launch api types and
 * their issue handlers, and onAlive subscribes to the application's lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseArray;

import cn.norvavio.apm.common.data.ApiTypeBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class LaunchTimeTracker extends BaseTracer implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by activity class name, so two instances of one activity class share an entry and the
     * later creation overwrites the earlier.
     */
    public final HashMap pendingLaunches = new HashMap();
    /**
     * Stays false until the first resume that had a pending entry; that resume is reported as cold
     * and every later one as not.
     */
    public volatile boolean hasResumed;
    /**
     * Started minus stopped activities, clamped at zero in onActivityStopped.
     */
    public int startedActivityCount;
    public final SyncHolder pageBatch = new SyncHolder(15);

    /**
     * The report writer is built on the first getReportWriter call, not in the constructor.
     */
    public final Lazy reportWriterLazy;

    public LaunchTimeTracker() {
        SwitchProvider switchProvider = new SwitchProvider(23, this);
        this.reportWriterLazy = LazyKt.lazy(switchProvider);
    }

    /**
     * Puts one ApiTypeBean into both registry maps, by name and by id; a second call with the same
     * name or id replaces the earlier bean.
     */
    public static void registerApiType(int apiId, String apiName, int type) {
        ApiTypeBean bean = new ApiTypeBean(apiId, type);

        HashMap nameMap = ApiTypeRegistry.byName;
        // getClass throws NullPointerException if the map is null, before put is tried.
        nameMap.getClass();
        nameMap.put(apiName, bean);

        HashMap idMap = ApiTypeRegistry.byId;
        idMap.getClass();
        idMap.put(apiId, bean);
    }

    /**
     * An empty list publishes nothing; otherwise the events are joined with a comma separator and
     * bracket prefix and suffix and published under api id 19, the id registered as "launch".
     */
    public final void flushPageBatch(List events) {
        if (events.isEmpty()) {
            return;
        }
        Logger3.log("KApm.launch", "page batch flush count=" + events.size());

        String prefix = "[";
        String suffix = "]";
        int flags = 56;

        JSONObject pairListObj = new JSONObject();
        int apiId = 19;
        publishIssue(pairListObj, CollectionUtils.joinToString(events, ",", prefix, suffix, null, flags), apiId);
    }

    @Override
    public final ApmFileReporter getReportWriter() {
        return (ApmFileReporter) this.reportWriterLazy.getValue();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass throws NullPointerException on a null activity before anything is recorded.
        activity.getClass();
        String clsName = activity.getClass().getName();
        // Both clocks are captured now; onActivityResumed reads uptime again for the resume
        // moment.
        long uptimeMillis = SystemClock.uptimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        PendingLaunch pendingLaunchData = new PendingLaunch(uptimeMillis, currentTimeMillis);

        HashMap map = this.pendingLaunches;
        map.put(clsName, pendingLaunchData);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        String clsName = activity.getClass().getName();
        // Dropping the entry here means an activity destroyed before it resumes never produces a
        // launch report.
        this.pendingLaunches.remove(clsName);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        String activityName = activity.getClass().getName();
        // remove makes each creation report at most once; a later resume of the same activity
        // finds no entry and returns.
        PendingLaunch pendingInfo = (PendingLaunch) this.pendingLaunches.remove(activityName);
        if (pendingInfo == null) {
            return;
        }

        long resumeClock = SystemClock.uptimeMillis();
        // The first resume that gets this far reads false, so it alone is reported as a cold
        // start.
        boolean isColdStart = !this.hasResumed;
        this.hasResumed = true;

        LaunchReportTask launchTask = new LaunchReportTask(isColdStart, this, activityName, pendingInfo, resumeClock);
        // Report building runs on the shared executor rather than inside the lifecycle callback.
        ExecutorHolder.executor.execute(launchTask);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        this.startedActivityCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int count;
        activity.getClass();
        // Clamped so a stop without a matching start cannot drive the count negative.
        count = this.startedActivityCount - 1;
        if (count < 0) {
            count = 0;
        }
        this.startedActivityCount = count;
        // Zero means no activity is started, so the buffered page events are handed off now.
        if (count == 0) {
            Collection pending;
            SyncHolder batch = this.pageBatch;

            Object lock = batch.lock;
            // Copying then clearing under the holder's lock gives SaveTask its own list, while the
            // shared list is left empty for new events.
            synchronized (lock) {
                Object batchList = batch.value;
                ArrayList arrayList2 = (ArrayList) batchList;

                if (arrayList2.isEmpty()) {
                    pending = CollectionsKt.emptyList();
                } else {
                    ArrayList dataCopy = new ArrayList(arrayList2);
                    arrayList2.clear();
                    pending = dataCopy;
                }
            }

            // No task is posted when the batch was empty.
            if (!pending.isEmpty()) {
                SaveTask saveTask = new SaveTask(8, this, pending);
                ExecutorHolder.executor.execute(saveTask);
            }
        }
    }

    @Override
    public final void onAlive() {
        super.onAlive();
        // From here the tracker receives lifecycle events for every activity of the application.
        component.application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onInit(final ApmComponent component) {
        super.onInit(component);
        // Ids 17 to 20 are registered with type values 0 to 3; only 18, 19 and 20 also get an
        // IssueHandler below.
        registerApiType(17, "cold_launch", 0);

        int apiId = 18;
        String apiName = "slow_cold";
        int priority = 1;
        registerApiType(apiId, apiName, priority);

        apiId = 19;
        apiName = "launch";
        priority = 2;
        registerApiType(apiId, apiName, priority);

        apiId = 20;
        apiName = "slow_page";
        priority = 3;
        registerApiType(apiId, apiName, priority);

        Application app = component.application;
        CallDispatcher reporter = FileDirs.reporter;

        // Each handler goes into the reporter's SparseArray under the id it was registered with,
        // replacing any handler already there; a null application fails at requireNonNull before
        // any handler is stored.
        IssueHandler slowCold = new IssueHandler(Objects.requireNonNull(app), 2);
        apiId = 18;
        Object storage = (SparseArray) reporter.data;
        SparseArray sparseArray = (SparseArray) storage;
        Object entry = slowCold;
        sparseArray.put(apiId, entry);

        IssueHandler launch = new IssueHandler(app, 1);
        apiId = 19;
        storage = (SparseArray) reporter.data;
        sparseArray = (SparseArray) storage;
        entry = launch;
        sparseArray.put(apiId, entry);

        IssueHandler slowPage = new IssueHandler(app, 3);
        apiId = 20;
        storage = (SparseArray) reporter.data;
        sparseArray = (SparseArray) storage;
        entry = slowPage;
        sparseArray.put(apiId, entry);
    }
}
