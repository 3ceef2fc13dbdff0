/*
 * Forwards a project id, version and file index carried in a broadcast's extras to the registered
 * listener.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ProjectFileReceiver extends BroadcastReceiver {

    public Context context;
    public ProjectUpdateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProjectUpdateListener listener = this.listener;
        // Broadcasts are dropped while no listener is set or when the intent is null.
        if (listener == null || intent == null) {
            return;
        }

        int projectId = intent.getIntExtra("KEY_PROJECT_ID", -1);
        int projectVersion = intent.getIntExtra("KEY_PROJECT_VERSION", -1);
        int fileIndex = intent.getIntExtra("KEY_FILE_INDEX", -1);
        // Missing extras read as -1, and zero also fails this check. All three values must be
        // positive, so a file index of 0 is never forwarded.
        if (projectId > 0 && projectVersion > 0 && fileIndex > 0) {
            listener.onProjectUpdate(projectId, projectVersion, fileIndex);
        }
    }
}
