/*
 * Tracer that reports native crashes. onInit prepares NativeCrashManager with a dump directory,
 * onAlive registers this listener, and onInAlive removes it. On a crash, it publishes an issue of
 * type 6 carrying the dump path and a fresh attachment id. Processes whose name ends in ":crash"
 * skip both the init and the registration steps.
 */
package unnamed;

import cn.norvavio.apm.nativ.impl.NativeCrashManager;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

public final class NativeCrashIssue extends BaseTracer implements NativeCrashListener {
    public NativeCrashIssue() {
    }



    @Override
    public final int getIssueType() {
        // Same type number that onNativeCrash passes to publishIssue.
        return 6;
    }

    @Override
    public final ApmFileReporter getReportWriter() {
        return new IssueReportWriter(component.application, 1);
    }

    @Override
    public final void onAlive() {
        super.onAlive();
        String str = BaseBreakIterator.getProcessName(component.application);
        // A null process name counts as a normal process, so the listener is registered.
        if (str == null || !str.endsWith(":crash")) {
            NativeCrashManager.getInstance().registerListener(this);
        }
    }

    @Override
    public final void onInAlive() {
        super.onInAlive();
        NativeCrashManager.getInstance().unregisterListener(this);
    }

    @Override
    public final void onInit(ApmComponent apmComponent) {
        super.onInit(apmComponent);
        File file = FileDirs.dirOf(apmComponent.application, "kmoNativeCrash");
        String str = BaseBreakIterator.getProcessName(apmComponent.application);
        if (str == null || !str.endsWith(":crash")) {
            // The native manager is given the absolute path of the "kmoNativeCrash" directory
            // under the application.
            NativeCrashManager.getInstance().init(file.getAbsolutePath());
        }
    }

    @Override
    public final void onNativeCrash() {
        StringUtils2.log("KApmCommon", "onNativeCrash");
        // Without a component, nothing is published.
        if (component == null) {
            return;
        }
        NativeCrashManager.getInstance().getClass();
        String dumpPath = NativeCrashManager.getDumpPath();
        JSONObject jSONObject = new JSONObject();
        String attachmentId = null;
        try {
            attachmentId = UUID.randomUUID().toString();
            // The UUID with its dashes removed leaves 32 hex characters.
            attachmentId = attachmentId.replace("-", "");
            jSONObject.put("ATTACHMENT_ID", attachmentId);
        }
        catch (Exception e) {
            // If put fails, the issue is still published, and attachmentId may already hold the
            // id.
            StringUtils2.log("KApmCommon", "onNativeCrash" + e);
        }
        // The same attachment id goes to CrashIdCallback, tying the callback to the JSON sent with
        // the issue.
        publishIssue(jSONObject, dumpPath, 6, new CrashIdCallback(attachmentId, 1));
    }
}
