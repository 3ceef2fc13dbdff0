package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved backups of async tasks, by task name.
 */
public final class TaskBackup {
    private final LinkedHashMap<String, String> entries;

    public TaskBackup(Map<String, String> entries) {
        this.entries = new LinkedHashMap<>(entries);
    }

    public Map<String, String> map() {
        return entries;
    }
}
