package unnamed;

import org.json.JSONObject;

/**
 * Writes a reported issue off the main thread.
 */
public final class ReportTask implements Runnable {
    public final ApmComponent component;
    public final IssueReport event;
    public final JSONObject payload;
    public final boolean checkUpload;

    public ReportTask(ApmComponent component, IssueReport event, JSONObject payload, boolean checkUpload) {
        this.component = component;
        this.event = event;
        this.payload = payload;
        this.checkUpload = checkUpload;
    }

    @Override
    public final void run() {
        ApmComponent.reportData(this.event, this.payload, this.checkUpload);
    }
}
