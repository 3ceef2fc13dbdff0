/*
 * Restarts the app in a fresh process: kills the earlier main process whose pid came in the
 * intent, starts AppActivity in a cleared new task, then ends its own process with System.exit.
 */
package cn.norvavio.ainote.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

public final class AppRestartActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kill old main process if it's still alive.
        int oldPid = getIntent().getIntExtra("cn.norvavio.ainote.restart.MAIN_PROCESS_PID", -1);
        // The -1 default and the positive check skip a missing extra; comparing with myPid keeps
        // this process from killing itself before it can launch the activity.
        if (oldPid > 0 && oldPid != Process.myPid()) {
            Process.killProcess(oldPid);
        }

        // Launch the app activity fresh.
        Context context = getApplicationContext();
        context.getClass();
        Intent launchIntent = new Intent(context, AppActivity.class);
        // CLEAR_TASK with NEW_TASK removes any activities still in the task, so AppActivity starts
        // as the only one.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
        finish();
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
