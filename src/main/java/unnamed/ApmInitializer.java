/*
 * Acts as the listener and configuration source for an app performance monitoring component. Issue
 * reports arrive through onReportIssue. For status 1, type 6 reports, and type 5 reports whose
 * report_info mentions DeadSystemException, get recent process exit records from
 * getExitReasonContent attached to their JSON payload. Type 6 reports then have their attachment
 * deleted. Component init and start events are only logged. It also supplies a fixed core filter
 * map, a device filter map built from the context's configuration, and runs emoji setup on a
 * short-lived single background thread.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import kotlin.Pair;

public final class ApmInitializer implements ComponentListener, EmojiListener, FilterMapManager {
    public static ApmInitializer instance;
    public static final AtomicBoolean installed = new AtomicBoolean(false);
    /**
     * Set by the first start of the components that do not start at init.
     */
    public static final AtomicBoolean deferredStarted = new AtomicBoolean(false);
    /**
     * Six hours in milliseconds (6 × 60 × 60 × 1000); exit records older than now minus this are
     * not reported.
     */
    private static final int EXIT_REASON_INTERVAL = 21600000;
    private static final String TAG = "ApmInitializer";
    /**
     * Read by getFilterMap and, on API 30 and above, by getExitReasonContent; the no-argument
     * constructor leaves it null.
     */
    public Context context;

    public ApmInitializer(Context context, boolean flag) {
        this.context = context;
    }

    public ApmInitializer() {
    }

    @Override
    public void onReportIssue(IssueReport report) {
        // Only for the log line: status 1 maps to issue_report, 2 to upload_success and any other
        // value to the text null.
        String status_str = null;
        if (report.status != 1) {
            status_str = report.status == 2 ? "upload_success" : "null";
        } else {
            status_str = "issue_report";
        }
        Logger3.info(TAG, "onReportIssue: type=" + report.type + ", status=" + status_str);

        // If report upload success then return.
        if (report.status == 2) {
            Logger3.info(TAG, "onReportIssue upload_success, type=" + report.type);
            return;
        }
        // Statuses other than 1 and 2 end here after logging.
        if (report.status == 1) {
            // Exit reasons are added to type 6 reports and to type 5 reports caused by DeadSystemException
            boolean addExitReason = report.type == 6;
            if (report.type == 5) {
                JSONObject payload = (JSONObject) report.payload;
                String reportInfo = payload != null ? payload.optString("report_info") : null;
                // For type 5 the decision rests only on whether report_info contains
                // DeadSystemException; a null payload means no exit reason is added.
                addExitReason = reportInfo != null && StringUtils.contains(reportInfo, "DeadSystemException", false);
            }
            if (addExitReason) {
                try {
                    // Failures here are logged and do not stop the attachment cleanup below.
                    String reason = getExitReasonContent();
                    if (reason != null && reason.length() != 0) {
                        JSONObject payload = (JSONObject) report.payload;
                        if (payload != null) {
                            payload.put("report_additional_info", reason);
                        }
                    }
                } catch (Exception e) {
                    Logger3.warn(TAG, "addExitReason failed: " + e);
                }
            }

            if (report.type == 6) {
                try {
                    String report_id = null;
                    JSONObject json = (JSONObject) report.payload;
                    if (json != null) {
                        report_id = json.optString("ATTACHMENT_ID");
                    }

                    Logger3.info(TAG, "native crash attachmentId=" + report_id);
                    // optString returns an empty string for a missing ATTACHMENT_ID, so the length
                    // check skips deletion then.
                    if (report_id != null && report_id.length() != 0) {
                        FileDirs.INSTANCE.deleteAttachment(report_id);
                    }
                } catch (Throwable e) {
                    Logger3.error(TAG, "handleNativeCrash error", e);
                }
            }
        }
    }

    @Override
    public void onInit(ApmComponent apm) {
        Logger3.info(TAG, "onInit: ".concat(apm.getComponentName()));
    }

    @Override
    public void onStart(ApmComponent apm) {
        Logger3.info(TAG, "onStart: ".concat(apm.getComponentName()));
    }

    @Override
    public void initEmojiCompat(MetadataRepoLoaderCallback config) {
        NamedThreadFactory factory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<>();

        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0, 1, 15, TimeUnit.SECONDS, linkedBlockingDeque, factory);
        // With zero core threads and this flag, the single worker ends after 15 idle seconds;
        // execute still starts one worker when none is running, and extra tasks wait in the
        // unbounded deque.
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new BridgeRunnable(this, config, executor, 5));
    }

    /**
     * Returns the exit records from within the last six hours, one per line via their toString. It
     * returns null below API 30, when there is no ActivityManager, no records, nothing recent, or
     * any error.
     */
    public String getExitReasonContent() {
        Context context = this.context;
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        } else {
            try {
                List reasons = null;
                Object systemService = context.getSystemService("activity");
                ActivityManager am = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
                if (am != null) {
                    reasons = PlatformApi.getHistoricalExitReasons(am, context.getPackageName());
                    // Throws if the platform call returned null; the catch below turns that into a
                    // null result.
                    reasons.getClass();
                }

                if (reasons == null) {
                    return null;
                } else {
                    long now = System.currentTimeMillis();
                    StringBuilder result = new StringBuilder();

                    for (Object entry : reasons) {
                        ApplicationExitInfo info = (ApplicationExitInfo) entry;
                        // only need exit reason in last 6 hour
                        if (info.getTimestamp() < now - EXIT_REASON_INTERVAL) {
                            // Stops at the first record older than the window, so only the leading
                            // run of recent records is kept; e.g. with now = 100,000,000 the
                            // cutoff is 78,400,000 and a record at 78,399,999 ends the loop.
                            break;
                        }
                        result.append(info).append("\n");
                    }

                    String report_info = result.toString();
                    return report_info.length() == 0 ? null : report_info;
                }
            } catch (Throwable th) {
                Logger3.warn(TAG, "getExitReasonContent error: " + th);
                return null;
            }
        }
    }

    @Override
    public Map getCoreFilterMap() {
        return MapUtils.mapOf(
                new Pair("app_version", "1.11.0-10131803"),
                new Pair("app_channel", "note_android"),
                new Pair("company_id", "ACME")
        );
    }

    @Override
    public Map getFilterMap() {
        Resources resources = context.getResources();
        // 15 masks the screen size bits of screenLayout; sizes 3 (large) and 4 (xlarge) count as
        // pad, so a layout of 0x13 gives 3 and pad, while 0x12 gives 2 and phone.
        int screenSize = resources.getConfiguration().screenLayout & 15;
        return MapUtils.mapOf(
                new Pair("device_type", screenSize >= 3 ? "pad" : "phone"),
                new Pair("os_version", String.valueOf(Build.VERSION.SDK_INT)),
                new Pair("package_name", context.getPackageName()),
                new Pair("model", Build.MODEL),
                new Pair("brand", Build.BRAND)
        );
    }
}
