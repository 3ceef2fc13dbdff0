/*
 * Base class for monitoring components that each own a tracer and report issues through a shared
 * listener. A component moves through a small state machine. It is 0 after construction. It
 * becomes 1 once init has stored the application and listener, registered the component in
 * ComponentRegistry and initialised the tracer. It becomes 2 once start has started the tracer and
 * told the listener. start also checks for 8, which it treats as destroyed. report stamps the
 * payload, hands the issue to the listener, then writes it to a report file, moving that write off
 * the main thread.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApmComponent implements ComponentLifecycle {
    public Application application;
    public ComponentListener listener;
    /**
     * Lifecycle code: 0 new, 1 initialised, 2 started, and 8 is refused by start.
     */
    public int state;

    public final BaseTracer tracer;

    public ApmComponent() {
        this.state = 0;

        // createTracer runs inside the base constructor, before any subclass field initialisers,
        // so an implementation cannot rely on its own fields here.
        this.tracer = this.createTracer();
    }

    /**
     * Writes one report to file through FileDirs.reporter. data_info and report_info are required,
     * since getString throws if either is absent, while report_additional_info may be missing. Any
     * failure, JSON or otherwise, is logged and swallowed, so callers never see an exception.
     */
    public static void reportData(IssueReport event, JSONObject data, boolean flag) {
        try {
            Object[] args = new Object[2];
            String dataInfo = data.getString("data_info");
            String reportInfo = data.getString("report_info");
            String additionalInfo = data.optString("report_additional_info");
            int type = event.type;
            args[0] = Integer.valueOf(type);
            args[1] = Integer.valueOf(dataInfo.length());
            LogUtils.logInfo("KApmCommon", "reportIndeed start, type=%d, dataLen=%d", args);
            FileDirs.reporter.writeReportFile(dataInfo, reportInfo, additionalInfo, flag, type);
            LogUtils.logInfo("KApmCommon", "reportIndeed done");
        }
        catch(Throwable e) {
            LogUtils.logError("KApmCommon", "reportIndeed error: %s", new Object[]{e.toString()});
        }
    }

    public final String getComponentName() {
        return this.getClass().getName();
    }

    public final void init(Application application, ComponentListener listener) {
        // Only the first init proceeds; a second call, or one made after either field was set,
        // goes to Preconditions.throwRuntimeMessage instead.
        if(this.application == null && this.listener == null) {
            this.application = application;
            this.listener = listener;
            ComponentRegistry registry = ComponentRegistry.INSTANCE;
            // The registry list is shared by all components, so the addition locks on it.
            synchronized(registry.components) {
                registry.components.add(this);
            }

            this.state = 1;
            this.tracer.init(this);
            // AutoStartComponent subclasses start here, so a later explicit start finds state 2
            // and only logs.
            if(this.isAutoStart()) {
                this.start();
            }

            return;
        }

        Preconditions.throwRuntimeMessage("component duplicate init, application or component listener is not null");
    }

    public boolean isAutoStart() {
        return this instanceof AutoStartComponent;
    }

    /**
     * Needs init first, since it uses listener and application. It fills the payload's tag,
     * defaulting to the class name, adds type only when nonzero, then adds the process name and
     * wall-clock time in ms. A JSON error is logged and the issue still goes out.
     */
    public final void report(IssueReport event) {
        if((String) event.tag == null) {
            event.tag = this.getComponentName();
        }

        JSONObject payload = (JSONObject) event.payload;
        try {
            String tag = (String) event.tag;
            if(tag != null) {
                payload.put("tag", tag);
            }

            int type = event.type;
            if(type != 0) {
                payload.put("type", type);
            }

            payload.put("process", BaseBreakIterator.getProcessName(this.application));
            payload.put("time", System.currentTimeMillis());
        }
        catch(JSONException e) {
            LogUtils.logError("KApm.Component", "json error", e);
        }

        // The listener sees the stamped payload before it is written.
        this.listener.onReportIssue(event);
        JSONObject reportPayload = (JSONObject) event.payload;
        // DirectReportComponent subclasses pass false to the file writer; all others pass true.
        boolean flag = !(this instanceof DirectReportComponent);
        // On the main thread the file write runs on ExecutorHolder.executor through ReportTask; on
        // any other thread it runs inline.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            ReportTask task = new ReportTask(this, event, reportPayload, flag);
            ExecutorHolder.executor.execute(task);
            return;
        }

        ApmComponent.reportData(event, reportPayload, flag);
    }

    public final void start() {
        // Before init (state 0) start does nothing.
        if(this.state < 1) {
        }
        else {
            ((ConfigProvider) CallDispatcher.getInstance().config).getClass();
            int currentState = this.state;
            if(currentState == 8) {
                LogUtils.logError("KApm.Component", "component start, but component has been already destroyed");
            }
            else if(currentState == 2) {
                if(!this.isAutoStart()) {
                    LogUtils.logError("KApm.Component", "component start, but component has been already started");
                }
                else {
                    LogUtils.logInfo("KApm.Component", "component start, startImmediately component start again,ignore");
                }
            }
            else {
                // State becomes 2 before the tracer check, so with a null tracer the component
                // still counts as started but the listener is not told.
                this.state = 2;
                BaseTracer currentTracer = this.tracer;
                if(currentTracer == null) {
                    LogUtils.logError("KApm.Component", "component start, component tracer is null");
                }
                else {
                    currentTracer.startTrace();
                    ComponentListener currentListener = this.listener;
                    if(currentListener == null) {
                        LogUtils.logError("KApm.Component", "component start, component listener is null");
                    }
                    else {
                        currentListener.onStart(this);
                    }
                }
            }
        }
    }

    @Override
    public final void onForeground(boolean foreground) {
        BaseTracer currentTracer = this.tracer;
        if(currentTracer != null) {
            currentTracer.onForeground(foreground);
        }
    }

    public abstract BaseTracer createTracer();
}
