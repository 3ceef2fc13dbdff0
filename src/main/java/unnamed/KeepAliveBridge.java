package unnamed;

import android.content.Context;

/**
 * The keep-alive link of the recording feature; instance is the one in use, if any.
 */
public final class KeepAliveBridge {
    public static volatile KeepAliveBridge instance;

    public final Context context;

    public KeepAliveBridge(Context context) {
        this.context = context.getApplicationContext();
    }
}
