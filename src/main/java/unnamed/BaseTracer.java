/*
 * Base for tracers with two independent switches. init and closeTrace run once per transition and
 * call onInit and onDestroy; startTrace and stopTrace flip the alive flag and call onAlive and
 * onInAlive. Each of these four methods is synchronized and checks its flag first, so a repeated
 * call does nothing. init also registers the subclass's report writer in the shared
 * FileDirs.reporter map under its mode. publishIssue later finds a writer by that key, attaches
 * data info and scene to the issue JSON and hands it to the component, so init has to run first to
 * set that component.
 */
package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

import cn.norvavio.apm.common.data.DataInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTracer implements ComponentLifecycle {
    private static final String TAG = "KApm.Tracer";

    protected ApmComponent component;

    private InfoWriter infoWriter;

    private volatile boolean isAlive;

    private volatile boolean isInit = false;

    public abstract ApmFileReporter getReportWriter();

    public void onAlive() {
        ByteStreamsKt.info("KApm.Tracer", "[onAlive] %s", getClass().getName());
    }

    public void onDestroy() {
        ByteStreamsKt.info("KApm.Tracer", "[onDestroy] %s", getClass().getName());
    }

    @Override
    public void onForeground(boolean isForeground) {
    }

    public void onInAlive() {
        ByteStreamsKt.info("KApm.Tracer", "[onInAlive] %s", getClass().getName());
    }

    public void onInit(ApmComponent component) {
        ByteStreamsKt.info("KApm.Tracer", "[onInit] %s", getClass().getName());
    }

    public synchronized final void closeTrace() {
        if (this.isInit) {
            this.isInit = false;
            onDestroy();
        }
    }

    /**
     * Uses the report writer's mode as the issue type, or 0 when the subclass has no writer.
     */
    public int getIssueType() {
        return getReportWriter() != null ? getReportWriter().getMode() : 0;
    }

    public synchronized final void init(ApmComponent component) {
        if (!this.isInit) {
            this.isInit = true;
            this.component = component;
            // With a null component the tracer is still marked initialized, but no writer is
            // registered and onInit is not called; later init calls return at once.
            if (component == null) {
                ByteStreamsKt.error("KApm.Tracer","tracer init,but component is null");
                return;
            }
            CallDispatcher registry = FileDirs.reporter;
            ApmFileReporter writer = getReportWriter();
            if (writer == null) {
                registry.getClass();
            } else {
                ((SparseArray) registry.data).put(writer.getMode(), writer);
            }
            onInit(component);
        }
    }

    public final boolean isAlive() {
        return this.isAlive;
    }

    public final boolean isInit() {
        return this.isInit;
    }

    public final void publishIssue(JSONObject json, String type) {
        publishIssue(json, type, getIssueType());
    }

    public final void publishIssue(JSONObject json, String type, int writerType) {
        publishIssue(json, type, writerType, null);
    }

    public synchronized final void startTrace() {
        if (!this.isAlive) {
            this.isAlive = true;
            onAlive();
        }
    }

    public synchronized void stopTrace() {
        if (this.isAlive) {
            this.isAlive = false;
            onInAlive();
        }
    }

    public final void publishIssue(JSONObject json, String dataInfo, int writerType, InfoWriter onCustomDataInfo) {
        if (json != null) {
            // An issue whose type has no registered writer is dropped without a report.
            ApmFileReporter apmFileReporter = (ApmFileReporter) ((SparseArray) FileDirs.reporter.data).get(writerType);
            if (apmFileReporter != null) {
                ByteStreamsKt.debug("KApmCommon", "publishIssue " + apmFileReporter);
                // Duration is measured from the writer's start time on the elapsed-realtime clock,
                // which keeps counting through device sleep.
                long duration = SystemClock.elapsedRealtime() - apmFileReporter.startTime;
                AppActiveDelegate settings = AppActiveDelegate.INSTANCE;
                // The visible scene is sent only once AppActiveDelegate has been initialized;
                // before that it is null.
                String mArgs = settings.inited ? settings.visibleScene : null;
                ConfigProvider config = (ConfigProvider) CallDispatcher.getInstance().config;
                DataInfo dataInfo0 = DataInfo.create(apmFileReporter.context, config, duration, apmFileReporter.getMode(), mArgs, config != null ? new HashMap<>() : null, false);
                // Lets the caller adjust the DataInfo before it is serialized to JSON.
                if (onCustomDataInfo != null) {
                    onCustomDataInfo.write(dataInfo0);
                }
                String s = BridgeLogger.jsonSerializer().toJson(dataInfo0, DataInfo.class);
                // A JSONException from put is logged, and the issue is then not reported.
                try {
                    json.put("data_info", s);
                    json.put("report_info", dataInfo);
                    IssueReport message = new IssueReport(1);
                    message.status = 1;
                    message.payload = json;
                    message.type = writerType;
                    this.component.report(message);
                } catch (JSONException exception0) {
                    ByteStreamsKt.error("KApmCommon", "[JSONException error: %s", exception0);
                }
            }
        }
    }
}
