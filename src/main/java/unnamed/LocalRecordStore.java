package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file for local time records (the NTP time and when it was last fetched).
 * preferences is null until getPreferences finds an application context.
 */
public final class LocalRecordStore {
    public static final LocalRecordStore INSTANCE = new LocalRecordStore();

    public SharedPreferences preferences;

    private LocalRecordStore() {
    }

    public synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            Context context = AppContextHolder.instance.context;
            if (context != null) {
                preferences = context.getSharedPreferences("local_record", Context.MODE_PRIVATE);
            }
        }
        return preferences;
    }
}
