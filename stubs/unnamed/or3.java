// Stands in for the app's default preferences and Compose runtime's snapshotFlow, as the code calls them.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public class or3 {
    public static SharedPreferences q(Context context) {
        return JsonHelper.sharedPrefs(context);
    }

    public static Flow<Object> c0(Function0<Object> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
