package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the async task backups in the app's preferences, one entry per task name.
 */
public final class TaskBackupStore {
    private static final String PREFS = "async_task_backup";

    private TaskBackupStore() {
    }

    private static SharedPreferences preferences() {
        Context context = AppContextHolder.instance.context;
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized TaskBackup load() {
        SharedPreferences prefs = preferences();
        Map<String, String> entries = new HashMap<>();
        if (prefs != null) {
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                entries.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return new TaskBackup(entries);
    }

    public static synchronized void save(TaskBackup backup) {
        SharedPreferences prefs = preferences();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<String, String> entry : backup.map().entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static synchronized void remove(AbstractAsyncTask task) {
        SharedPreferences prefs = preferences();
        CloudTaskHolder name = task.getTaskName();
        if (prefs != null && name != null) {
            prefs.edit().remove(name.name).apply();
        }
    }
}
