package unnamed;

import android.content.Context;

/**
 * A toast to show: the context to show it from.
 */
public final class ToastRequest {
    public final Context context;

    public ToastRequest(Context context) {
        this.context = context;
    }
}
